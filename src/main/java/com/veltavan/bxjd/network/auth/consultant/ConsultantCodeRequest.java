/*
 * setCodeId stores an id that createRequest hands to ConsultantApi.getConsultantStatus, answered
 * with a StringResult.
 */
package com.veltavan.bxjd.network.auth.consultant;

import io.reactivex.Observable;

import com.veltavan.bxjd.network.auth.TokenRefreshRequest;
import com.veltavan.bxjd.network.result.StringResult;
import com.veltavan.bxjd.network.service.ConsultantApi;

/**
 * 获取咨询师状态
 */
public class ConsultantCodeRequest extends TokenRefreshRequest<StringResult> {

    private ConsultantApi api = new ConsultantApi();
    private String codeId;

    public void setCodeId(String codeId) {
        this.codeId = codeId;
    }

    @Override
    protected Observable<StringResult> createRequest() {
        // codeId is read at call time, so set it first; otherwise null is passed.
        return api.getConsultantStatus(codeId);
    }
}
