/*
 * Maps each error seen by the callback chain's retry flow to owner.refreshTokenOn401: a 401 yields
 * a token refresh, any other error an error Observable that ends the chain.
 */
package com.veltavan.bxjd.network.auth;

import io.reactivex.functions.Function;

final class RetryErrorMapper implements Function {
    private final TokenRefreshRequest owner;

    private RetryErrorMapper(TokenRefreshRequest owner) {
        this.owner = owner;
    }

    public static Function create(TokenRefreshRequest owner) {
        return new RetryErrorMapper(owner);
    }

    @Override
    public Object apply(Object value) throws Exception {
        return owner.refreshTokenOn401((Throwable) value);
    }
}
