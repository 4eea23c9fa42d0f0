/*
 * Carries the count string from BottomCountLoader's response to its callback as a CallbackResult.
 */
package com.veltavan.bxjd.presenter.result;

import com.veltavan.bxjd.presenter.DataLoader;

/**
 * BottomCountLoader的结果：我的定制里未查看的方案数
 */
public class BottomCountResult extends DataLoader.CallbackResult {
    private final String count;

    public BottomCountResult(String count) {
        this.count = count;
    }

    public String getCount() {
        return count;
    }
}
