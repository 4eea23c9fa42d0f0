/*
 * Maps each error seen by the observer chain's retry flow to owner.refreshTokenOn401Legacy: a 401
 * yields a token refresh, any other error an error Observable that ends it.
 */
package com.veltavan.bxjd.network.auth;

import io.reactivex.functions.Function;

final class ThrowableMapper implements Function {
    private final TokenRefreshRequest owner;

    private ThrowableMapper(TokenRefreshRequest owner) {
        this.owner = owner;
    }

    public static Function create(TokenRefreshRequest owner) {
        return new ThrowableMapper(owner);
    }

    @Override
    public Object apply(Object value) throws Exception {
        return owner.refreshTokenOn401Legacy((Throwable) value);
    }
}
