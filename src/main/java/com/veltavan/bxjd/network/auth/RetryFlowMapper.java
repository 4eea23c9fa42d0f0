/*
 * retryWhen handler of subscribeWithCallback that passes the error stream to owner.buildRetryFlow;
 * each item the returned flow emits resubscribes the request, and its error reaches onError2.
 */
package com.veltavan.bxjd.network.auth;

import io.reactivex.functions.Function;
import io.reactivex.Observable;

final class RetryFlowMapper implements Function {
    private final TokenRefreshRequest owner;

    private RetryFlowMapper(TokenRefreshRequest owner) {
        this.owner = owner;
    }

    public static Function create(TokenRefreshRequest owner) {
        return new RetryFlowMapper(owner);
    }

    @Override
    public Object apply(Object value) throws Exception {
        return owner.buildRetryFlow((Observable) value);
    }
}
