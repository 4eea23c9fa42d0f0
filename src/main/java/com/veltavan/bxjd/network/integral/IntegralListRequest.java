/*
 * Fetches the points list for a user key: setUserKey stores the key, and createRequest passes it
 * to IntegralApi.getIntegralList. The key is read when createRequest runs, so if setUserKey was
 * never called it is null.
 */
package com.veltavan.bxjd.network.integral;

import io.reactivex.Observable;

import com.veltavan.bxjd.network.auth.TokenRefreshRequest;
import com.veltavan.bxjd.network.result.integral.IntegralListResult;
import com.veltavan.bxjd.network.service.IntegralApi;

/**
 * 积分列表
 */
public class IntegralListRequest extends TokenRefreshRequest<IntegralListResult> {

    private IntegralApi api;

    private String userKey;

    public IntegralListRequest() {
        api = new IntegralApi();
    }

    @Override
    protected Observable<IntegralListResult> createRequest() {

        return api.getIntegralList(userKey);
    }

    public void setUserKey(String userKey) {
        this.userKey = userKey;
    }
}
