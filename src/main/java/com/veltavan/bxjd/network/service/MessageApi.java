/*
 * Handles the message centre through the api-package MessageApi from RetrofitClient: listing
 * messages by type, counting unread ones and marking all as read, each via
 * RepositoryUtils.handleResponse.
 */
package com.veltavan.bxjd.network.service;

import io.reactivex.Observable;

import com.example.webdemo.d.RepositoryUtils;
import com.example.webdemo.network.RetrofitClient;
import com.veltavan.bxjd.network.result.StringResult;
import com.veltavan.bxjd.network.result.message.MessageCountResult;
import com.veltavan.bxjd.network.result.message.MessageListResult;

public class MessageApi {
    private com.veltavan.bxjd.network.api.MessageApi service;

    public MessageApi() {
        this.service = RetrofitClient.getInstance().createService(com.veltavan.bxjd.network.api.MessageApi.class);
    }
    /**
     * 消息列表
     */
    public Observable<MessageListResult> getMessageList(String type) {
        // The type string is forwarded to getMessages without validation.
        return RepositoryUtils.handleResponse(service.getMessages(type));
    }
    /**
     * 未读消息
     */
    public Observable<MessageCountResult> getMessageCount() {
        return RepositoryUtils.handleResponse(service.getUnreadCount());
    }
    /**
     * 全部已读
     */
    public Observable<StringResult> markMessagesRead() {
        // Takes no arguments; no subset of messages can be chosen from this wrapper.
        return RepositoryUtils.handleResponse(service.markAllMessagesRead());
    }
}
