/*
 * Fetches the invite list for one user key: setUserKey stores it, and createRequest hands it to
 * InviteApi.getInviteList, passing null if no key was set.
 */
package com.veltavan.bxjd.network.invite;

import io.reactivex.Observable;

import com.veltavan.bxjd.network.auth.TokenRefreshRequest;
import com.veltavan.bxjd.network.result.invite.InviteListResult;
import com.veltavan.bxjd.network.service.InviteApi;

/**
 * 邀请列表
 */
public class InviteListRequest extends TokenRefreshRequest<InviteListResult> {
    private InviteApi api;

    private String userKey;

    public InviteListRequest() {
        api = new InviteApi();
    }

    @Override
    protected Observable<InviteListResult> createRequest() {
        return api.getInviteList(userKey);
    }

    public void setUserKey(String userKey) {
        this.userKey = userKey;
    }
}
