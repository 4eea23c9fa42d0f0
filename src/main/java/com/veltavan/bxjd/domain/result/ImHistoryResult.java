/*
 * Carries one page of consultation items to DataLoader.Callback.onSuccess; the list is stored as
 * given, so a null list stays null.
 */
package com.veltavan.bxjd.domain.result;

import com.veltavan.bxjd.bean.message.IMHistoryMessageItem;
import com.veltavan.bxjd.presenter.DataLoader;

import java.util.List;

/**
 * 一页在线咨询记录
 */
public class ImHistoryResult extends DataLoader.CallbackResult {
    private final List<IMHistoryMessageItem> list;

    public ImHistoryResult(List<IMHistoryMessageItem> list) {
        this.list = list;
    }

    public List<IMHistoryMessageItem> getList() {
        return list;
    }
}
