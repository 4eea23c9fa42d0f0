package com.veltavan.bxjd.network.auth;

import b.a.f.h;
import b.a.y;

/**
 * Hands the error stream of the RxObserver path to buildRetryFlowLegacy, which builds the retry
 * signal.
 */
final class ObservableMapper implements h {
    private final TokenRefreshRequest owner;

    private ObservableMapper(TokenRefreshRequest owner) {
        this.owner = owner;
    }

    public static h create(TokenRefreshRequest owner) {
        return new ObservableMapper(owner);
    }

    @Override
    public Object a(Object value) throws Exception {
        return owner.buildRetryFlowLegacy((y) value);
    }
}
