/*
 * RxJava Consumer bound to one TokenRefreshRequest that casts each refresh response to LoginResult
 * and hands it to handleLoginResult, so refreshTokenOn401 saves tokens in doOnNext before
 * retrying.
 */
package com.veltavan.bxjd.network.auth;

import io.reactivex.functions.Consumer;

import com.veltavan.bxjd.network.result.user.LoginResult;

final class LoginResultConsumer implements Consumer {
    private final TokenRefreshRequest owner;

    private LoginResultConsumer(TokenRefreshRequest owner) {
        this.owner = owner;
    }

    public static Consumer create(TokenRefreshRequest owner) {
        return new LoginResultConsumer(owner);
    }

    @Override
    public void accept(Object value) throws Exception {
        owner.handleLoginResult((LoginResult) value);
    }
}
