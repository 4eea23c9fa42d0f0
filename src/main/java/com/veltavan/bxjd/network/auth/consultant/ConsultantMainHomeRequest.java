/*
 * Calls ConsultantApi.getConsultantMain with no arguments for a ConsultantMainResult; unlike
 * ConsultantMainRequest it takes no consultant id, so no setter has to run first.
 */
package com.veltavan.bxjd.network.auth.consultant;

import io.reactivex.Observable;

import com.veltavan.bxjd.network.auth.TokenRefreshRequest;
import com.veltavan.bxjd.network.result.consultant.ConsultantMainResult;
import com.veltavan.bxjd.network.service.ConsultantApi;

/**
 * 获取有权限用户的咨询师详细信息
 */
public class ConsultantMainHomeRequest extends TokenRefreshRequest<ConsultantMainResult> {

    private ConsultantApi api = new ConsultantApi();

    @Override
    protected Observable<ConsultantMainResult> createRequest() {
        return api.getConsultantMain();
    }
}
