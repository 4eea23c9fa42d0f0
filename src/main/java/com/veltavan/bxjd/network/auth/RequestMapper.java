/*
 * flatMap step of subscribeWithCallback that ignores the seed item and returns
 * owner.resolveRequest, so createRequest runs each time the chain is subscribed or retried.
 */
package com.veltavan.bxjd.network.auth;

import io.reactivex.functions.Function;

final class RequestMapper implements Function {
    private final TokenRefreshRequest owner;

    private RequestMapper(TokenRefreshRequest owner) {
        this.owner = owner;
    }

    public static Function create(TokenRefreshRequest owner) {
        return new RequestMapper(owner);
    }

    @Override
    public Object apply(Object value) throws Exception {
        return owner.resolveRequest(value);
    }
}
