/*
 * flatMap step of subscribe(RxObserver) that ignores the seed item and returns
 * owner.resolveRequestLegacy, so createRequest runs each time the chain is subscribed or retried.
 */
package com.veltavan.bxjd.network.auth;

import io.reactivex.functions.Function;

final class RequestSourceMapper implements Function {
    private final TokenRefreshRequest owner;

    private RequestSourceMapper(TokenRefreshRequest owner) {
        this.owner = owner;
    }

    public static Function create(TokenRefreshRequest owner) {
        return new RequestSourceMapper(owner);
    }

    @Override
    public Object apply(Object value) throws Exception {
        return owner.resolveRequestLegacy(value);
    }
}
