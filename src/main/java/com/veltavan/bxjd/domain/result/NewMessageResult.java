/*
 * Carries one page of message-center items to DataLoader.Callback.onSuccess; the list is stored as
 * given, null included.
 */
package com.veltavan.bxjd.domain.result;

import com.veltavan.bxjd.bean.message.NewMessageItem;
import com.veltavan.bxjd.presenter.DataLoader;

import java.util.List;

/**
 * 一页消息中心的消息
 */
public class NewMessageResult extends DataLoader.CallbackResult {
    private final List<NewMessageItem> list;

    public NewMessageResult(List<NewMessageItem> list) {
        this.list = list;
    }

    public List<NewMessageItem> getList() {
        return list;
    }
}
