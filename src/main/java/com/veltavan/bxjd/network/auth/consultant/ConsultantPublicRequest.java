/*
 * Calls ConsultantApi.getPublicConsultant with no arguments for a PublicResult; with no parameters
 * to hold, the request needs no setup before createRequest runs.
 */
package com.veltavan.bxjd.network.auth.consultant;

import io.reactivex.Observable;

import com.veltavan.bxjd.network.auth.TokenRefreshRequest;
import com.veltavan.bxjd.network.result.PublicResult;
import com.veltavan.bxjd.network.service.ConsultantApi;

/**
 * 匿名用户是否开通了认证中心
 */
public class ConsultantPublicRequest extends TokenRefreshRequest<PublicResult> {

    private ConsultantApi api = new ConsultantApi();

    @Override
    protected Observable<PublicResult> createRequest() {
        return api.getPublicConsultant();
    }
}
