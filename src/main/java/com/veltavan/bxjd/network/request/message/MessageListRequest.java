/*
 * Fetches the message list for one user through MessageApi. The userId stored by setUserId is read
 * only when createRequest builds the Observable, so setUserId must run first or a null id is sent.
 */
package com.veltavan.bxjd.network.request.message;

import io.reactivex.Observable;

import com.veltavan.bxjd.network.auth.TokenRefreshRequest;
import com.veltavan.bxjd.network.result.message.MessageListResult;
import com.veltavan.bxjd.network.service.MessageApi;

public class MessageListRequest extends TokenRefreshRequest<MessageListResult> {
    private MessageApi messageService = new MessageApi();
    private String userId;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    protected Observable<MessageListResult> createRequest() {
        return messageService.getMessageList(userId);
    }
}
