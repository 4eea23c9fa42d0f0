package com.veltavan.bxjd.network.auth;

import b.a.f.h;

/**
 * Routes each error of the RxObserver path to refreshTokenOn401Legacy; every value is cast to
 * Throwable.
 */
final class ThrowableMapper implements h {
    private final TokenRefreshRequest owner;

    private ThrowableMapper(TokenRefreshRequest owner) {
        this.owner = owner;
    }

    public static h create(TokenRefreshRequest owner) {
        return new ThrowableMapper(owner);
    }

    @Override
    public Object a(Object value) throws Exception {
        return owner.refreshTokenOn401Legacy((Throwable) value);
    }
}
