/*
 * Fetches a user's profile by id through UserService.getUser, with the id set beforehand by
 * setUserId.
 */
package com.veltavan.bxjd.network.auth.user;

import io.reactivex.Observable;

import com.veltavan.bxjd.network.auth.TokenRefreshRequest;
import com.veltavan.bxjd.network.result.user.UserResult;
import com.veltavan.bxjd.network.service.UserService;

/**
 * 用户请求
 */
public class UserRequest extends TokenRefreshRequest<UserResult>{
    private UserService api;
    private String userId;

    public UserRequest() {
        api = new UserService();
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Passes the current userId, which is null until setUserId is called.
     */
    @Override
    protected Observable<UserResult> createRequest() {
        return api.getUser(userId);
    }
}
