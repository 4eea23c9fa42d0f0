/*
 * Fetches the full invite list through InviteApi.getInviteAll; it takes no parameters, so
 * createRequest only returns that call's Observable.
 */
package com.veltavan.bxjd.network.invite;

import io.reactivex.Observable;

import com.veltavan.bxjd.network.auth.TokenRefreshRequest;
import com.veltavan.bxjd.network.result.invite.InviteAllResult;
import com.veltavan.bxjd.network.service.InviteApi;

/**
 * 邀请列表
 */
public class InviteAllRequest extends TokenRefreshRequest<InviteAllResult> {
    private InviteApi api;

    public InviteAllRequest() {
        api = new InviteApi();
    }

    @Override
    protected Observable<InviteAllResult> createRequest() {
        return api.getInviteAll();
    }
}
