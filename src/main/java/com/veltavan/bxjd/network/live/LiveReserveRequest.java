/*
 * Fetches live reservations for one user: setUserId stores the id, and createRequest passes it to
 * LiveApi.getLiveReserve when the request is built, so the id must be set first.
 */
package com.veltavan.bxjd.network.live;

import io.reactivex.Observable;

import com.veltavan.bxjd.network.auth.TokenRefreshRequest;
import com.veltavan.bxjd.network.result.live.LiveReserveResult;
import com.veltavan.bxjd.network.service.LiveApi;

/**
 * 直播预约请求
 */
public class LiveReserveRequest extends TokenRefreshRequest<LiveReserveResult> {

    private String userId;
    private LiveApi api;

    public LiveReserveRequest() {
        api = new LiveApi();
    }

    @Override
    protected Observable<LiveReserveResult> createRequest() {
        return api.getLiveReserve(userId);
    }

    /**
     * 用户ID
     */
    public void setUserId(String userId) {
        this.userId = userId;
    }
}
