/*
 * Fetches the message count: createRequest, overriding the TokenRefreshRequest hook, returns the
 * Observable from this request's own MessageApi and needs no input.
 */
package com.veltavan.bxjd.network.request.message;

import io.reactivex.Observable;

import com.veltavan.bxjd.network.auth.TokenRefreshRequest;
import com.veltavan.bxjd.network.result.message.MessageCountResult;
import com.veltavan.bxjd.network.service.MessageApi;

public class MessageCountRequest extends TokenRefreshRequest<MessageCountResult> {
    private MessageApi messageService = new MessageApi();

    @Override
    protected Observable<MessageCountResult> createRequest() {
        return messageService.getMessageCount();
    }
}
