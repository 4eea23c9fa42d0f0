/*
 * Fetches one tip by key: setTipKey stores the key, and createRequest passes it to the IntegralApi
 * created with the instance through getTip. A key that was never set goes out as null.
 */
package com.veltavan.bxjd.network.integral;

import io.reactivex.Observable;

import com.veltavan.bxjd.network.auth.TokenRefreshRequest;
import com.veltavan.bxjd.network.result.integral.TipResult;
import com.veltavan.bxjd.network.service.IntegralApi;

/**
 * 提示信息
 */
@SuppressWarnings("ALL")
public class IntegralTipRequest extends TokenRefreshRequest<TipResult> {

    private IntegralApi api = new IntegralApi();

    private String tipKey;

    @Override
    protected Observable<TipResult> createRequest() {
        return api.getTip(tipKey);
    }

    public void setTipKey(String tipKey) {
        this.tipKey = tipKey;
    }
}
