/*
 * Fetches an IM user signature for a given user id through UserService.getImUserSig, with the id
 * supplied beforehand by setUserId.
 */
package com.veltavan.bxjd.network.auth.user;

import io.reactivex.Observable;

import com.veltavan.bxjd.network.auth.TokenRefreshRequest;
import com.veltavan.bxjd.network.result.user.IMUserSigResult;
import com.veltavan.bxjd.network.service.UserService;

/**
 * IM usersig
 */
public class ImUserSigRequest extends TokenRefreshRequest<IMUserSigResult> {
    private UserService api;
    private String userId;

    public ImUserSigRequest() {
        api = new UserService();
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * The id is read on each call, so changing it with setUserId affects only later requests.
     */
    @Override
    protected Observable<IMUserSigResult> createRequest() {
        return api.getImUserSig(userId);
    }
}
