/*
 * Fetches the current user's personal points through IntegralApi.getPersonalIntegral; nothing is
 * configured, so createRequest only returns that call's Observable.
 */
package com.veltavan.bxjd.network.integral;

import io.reactivex.Observable;

import com.veltavan.bxjd.network.auth.TokenRefreshRequest;
import com.veltavan.bxjd.network.result.integral.IntegralPersonalResult;
import com.veltavan.bxjd.network.service.IntegralApi;

/**
 * 个人积分
 */
public class IntegralPersonalRequest extends TokenRefreshRequest<IntegralPersonalResult> {
    private IntegralApi api;
    public IntegralPersonalRequest() {
        api = new IntegralApi();
    }

    @Override
    protected Observable<IntegralPersonalResult> createRequest() {
        return api.getPersonalIntegral();
    }
}
