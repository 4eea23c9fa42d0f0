/*
 * Calls ConsultantApi.getConsultantHome with no arguments and yields a ConsultantHomeResult; the
 * request holds no state beyond its own ConsultantApi instance, so it needs no setup.
 */
package com.veltavan.bxjd.network.auth.consultant;

import io.reactivex.Observable;

import com.veltavan.bxjd.network.auth.TokenRefreshRequest;
import com.veltavan.bxjd.network.result.consultant.ConsultantHomeResult;
import com.veltavan.bxjd.network.service.ConsultantApi;

/**
 * 认证中心申请状态
 */
public class ConsultantHomeRequest extends TokenRefreshRequest<ConsultantHomeResult> {

    private ConsultantApi api = new ConsultantApi();

    @Override
    protected Observable<ConsultantHomeResult> createRequest() {
        return api.getConsultantHome();
    }
}
