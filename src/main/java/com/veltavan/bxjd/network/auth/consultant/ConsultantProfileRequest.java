/*
 * Calls ConsultantApi.getConsultantProfile with no arguments for a ConsultantProfileResult; the
 * request keeps no parameters, so nothing has to be set before createRequest runs.
 */
package com.veltavan.bxjd.network.auth.consultant;

import io.reactivex.Observable;

import com.veltavan.bxjd.network.auth.TokenRefreshRequest;
import com.veltavan.bxjd.network.result.consultant.ConsultantProfileResult;
import com.veltavan.bxjd.network.service.ConsultantApi;

/**
 * 获取咨询师个人资料
 */
public class ConsultantProfileRequest extends TokenRefreshRequest<ConsultantProfileResult> {

    private ConsultantApi api = new ConsultantApi();

    @Override
    protected Observable<ConsultantProfileResult> createRequest() {
        return api.getConsultantProfile();
    }
}
