/*
 * retryWhen handler of subscribe(RxObserver) that passes the error stream to
 * owner.buildRetryFlowLegacy; each item that flow emits resubscribes the request, and its error
 * ends the chain.
 */
package com.veltavan.bxjd.network.auth;

import io.reactivex.functions.Function;
import io.reactivex.Observable;

final class ObservableMapper implements Function {
    private final TokenRefreshRequest owner;

    private ObservableMapper(TokenRefreshRequest owner) {
        this.owner = owner;
    }

    public static Function create(TokenRefreshRequest owner) {
        return new ObservableMapper(owner);
    }

    @Override
    public Object apply(Object value) throws Exception {
        return owner.buildRetryFlowLegacy((Observable) value);
    }
}
