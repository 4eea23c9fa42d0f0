package com.veltavan.bxjd.network.auth;

import b.a.f.h;
import b.a.y;

/**
 * Callback-path adapter that hands the error stream to buildRetryFlow, which builds the retry
 * signal.
 */
final class RetryFlowMapper implements h {
    private final TokenRefreshRequest owner;

    private RetryFlowMapper(TokenRefreshRequest owner) {
        this.owner = owner;
    }

    public static h create(TokenRefreshRequest owner) {
        return new RetryFlowMapper(owner);
    }

    @Override
    public Object a(Object value) throws Exception {
        return owner.buildRetryFlow((y) value);
    }
}
