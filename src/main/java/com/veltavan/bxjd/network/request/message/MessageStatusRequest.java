/*
 * Calls markMessagesRead on this request's own MessageApi and returns the StringResult Observable.
 * It needs no input, so createRequest can run right after construction.
 */
package com.veltavan.bxjd.network.request.message;

import io.reactivex.Observable;

import com.veltavan.bxjd.network.auth.TokenRefreshRequest;
import com.veltavan.bxjd.network.result.StringResult;
import com.veltavan.bxjd.network.service.MessageApi;

public class MessageStatusRequest extends TokenRefreshRequest<StringResult> {
    private MessageApi messageService = new MessageApi();

    @Override
    protected Observable<StringResult> createRequest() {
        return messageService.markMessagesRead();
    }
}
