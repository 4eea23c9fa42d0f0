package com.veltavan.bxjd.network.auth;

import b.a.f.h;

/**
 * Callback-path adapter that turns the start item into the request from resolveRequest.
 */
final class RequestMapper implements h {
    private final TokenRefreshRequest owner;

    private RequestMapper(TokenRefreshRequest owner) {
        this.owner = owner;
    }

    public static h create(TokenRefreshRequest owner) {
        return new RequestMapper(owner);
    }

    @Override
    public Object a(Object value) throws Exception {
        return owner.resolveRequest(value);
    }
}
