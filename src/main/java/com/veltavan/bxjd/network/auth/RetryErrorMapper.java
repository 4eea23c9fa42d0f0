package com.veltavan.bxjd.network.auth;

import b.a.f.h;

/**
 * Routes each error of the callback path to refreshTokenOn401, which picks between a refresh and
 * failure.
 */
final class RetryErrorMapper implements h {
    private final TokenRefreshRequest owner;

    private RetryErrorMapper(TokenRefreshRequest owner) {
        this.owner = owner;
    }

    public static h create(TokenRefreshRequest owner) {
        return new RetryErrorMapper(owner);
    }

    @Override
    public Object a(Object value) throws Exception {
        return owner.refreshTokenOn401((Throwable) value);
    }
}
