/*
 * Describes one page request to the message center. Callers set the message type and page index,
 * then execute it; createRequest reads both fields when the request is built and passes the
 * HomeApi response through RepositoryUtils.handleResponse.
 */
package com.veltavan.bxjd.domain.request.message;

import io.reactivex.Observable;

import com.example.webdemo.d.RepositoryUtils;
import com.example.webdemo.network.RetrofitClient;
import com.veltavan.bxjd.network.api.HomeApi;
import com.veltavan.bxjd.network.auth.TokenRefreshRequest;
import com.veltavan.bxjd.network.result.message.NewMessageListResult;

/**
 * 消息中心的一页消息：type 1 个人，0 系统，2 商城
 */
public class NewMessageRequest extends TokenRefreshRequest<NewMessageListResult> {
    /**
     * Each request instance creates its own service.
     */
    private HomeApi api = RetrofitClient.getInstance().createService(HomeApi.class);
    private String messageType;
    private String pageIndex;

    /**
     * Must be set before execute; a field still unset when createRequest runs is sent as null.
     */
    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }

    public void setPageIndex(String pageIndex) {
        this.pageIndex = pageIndex;
    }

    @Override
    protected Observable<NewMessageListResult> createRequest() {
        return RepositoryUtils.handleResponse(api.getMessages(messageType, pageIndex));
    }
}
