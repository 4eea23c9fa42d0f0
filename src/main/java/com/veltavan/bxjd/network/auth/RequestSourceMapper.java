package com.veltavan.bxjd.network.auth;

import b.a.f.h;

/**
 * RxObserver-path adapter that turns the start item into the request from resolveRequestLegacy.
 */
final class RequestSourceMapper implements h {
    private final TokenRefreshRequest owner;

    private RequestSourceMapper(TokenRefreshRequest owner) {
        this.owner = owner;
    }

    public static h create(TokenRefreshRequest owner) {
        return new RequestSourceMapper(owner);
    }

    @Override
    public Object a(Object value) throws Exception {
        return owner.resolveRequestLegacy(value);
    }
}
