/*
 * Fetches several tips at once: createRequest passes tipKeys to IntegralApi.getTips, starting from
 * an empty list when setTipKeys was never called.
 */
package com.veltavan.bxjd.network.integral;

import io.reactivex.Observable;

import com.veltavan.bxjd.network.auth.TokenRefreshRequest;
import com.veltavan.bxjd.network.result.integral.TipsResult;
import com.veltavan.bxjd.network.service.IntegralApi;

import java.util.ArrayList;
import java.util.List;

/**
 * 提示信息
 */
public class IntegralTipsRequest extends TokenRefreshRequest<TipsResult> {
    private IntegralApi api = new IntegralApi();

    private List<String> tipKeys = new ArrayList<>();

    @Override
    protected Observable<TipsResult> createRequest() {
        return api.getTips(tipKeys);
    }

    public void setTipKeys(List<String> tipKeys) {
        // Stores the caller's list itself, not a copy, so later changes to it show in the next
        // request, and null replaces the empty default.
        this.tipKeys = tipKeys;
    }
}
