/*
 * RxJava Consumer bound to one TokenRefreshRequest that casts each refresh response to LoginResult
 * and hands it to handleLoginResultLegacy, so refreshTokenOn401Legacy saves tokens in doOnNext
 * before retrying.
 */
package com.veltavan.bxjd.network.auth;

import io.reactivex.functions.Consumer;

import com.veltavan.bxjd.network.result.user.LoginResult;

final class LoginResultHandler implements Consumer {
    private final TokenRefreshRequest owner;

    private LoginResultHandler(TokenRefreshRequest owner) {
        this.owner = owner;
    }

    public static Consumer create(TokenRefreshRequest owner) {
        return new LoginResultHandler(owner);
    }

    @Override
    public void accept(Object value) throws Exception {
        owner.handleLoginResultLegacy((LoginResult) value);
    }
}
