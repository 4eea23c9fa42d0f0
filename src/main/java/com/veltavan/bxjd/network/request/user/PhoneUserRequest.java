/*
 * Looks up a user's phone by user id through CustomApi.getUserPhone and wraps the reply with
 * RepositoryUtils.handleResponse.
 */
package com.veltavan.bxjd.network.request.user;

import io.reactivex.Observable;

import com.example.webdemo.d.RepositoryUtils;
import com.example.webdemo.network.RetrofitClient;
import com.veltavan.bxjd.network.api.CustomApi;
import com.veltavan.bxjd.network.auth.TokenRefreshRequest;
import com.veltavan.bxjd.network.result.user.PhoneUserResult;

/**
 * 用户的联系电话
 */
public class PhoneUserRequest extends TokenRefreshRequest<PhoneUserResult> {
    private CustomApi api = RetrofitClient.getInstance().createService(CustomApi.class);
    /**
     * Null until setUserId is called; read when the request is built.
     */
    private String userId;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    protected Observable<PhoneUserResult> createRequest() {
        // The id is passed unchanged.
        return RepositoryUtils.handleResponse(api.getUserPhone(userId));
    }
}
