/*
 * Declares the call that exchanges a refresh token for a new LoginResult.
 */
package com.veltavan.bxjd.network.api;

import io.reactivex.Observable;

import com.veltavan.bxjd.network.result.user.LoginResult;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The token is sent as a form-encoded field named refreshToken rather than a serialized body.
 */
public interface RefreshTokenApi {
    /**
     * 刷新AccessToken
     *
     * @param refreshToken
     * @return
     */
    @FormUrlEncoded
    @POST("/jiadao/api/public/refreshToken")
    Observable<LoginResult> refreshToken(@Field("refreshToken") String refreshToken);
}
