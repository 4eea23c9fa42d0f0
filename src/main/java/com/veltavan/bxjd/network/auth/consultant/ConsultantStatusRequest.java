/*
 * setStatusId stores an id that createRequest passes to ConsultantApi.getConsultantResult,
 * producing a PublicResult.
 */
package com.veltavan.bxjd.network.auth.consultant;

import io.reactivex.Observable;

import com.veltavan.bxjd.network.auth.TokenRefreshRequest;
import com.veltavan.bxjd.network.result.PublicResult;
import com.veltavan.bxjd.network.service.ConsultantApi;

/**
 * 获取匿名用户申请认证状态
 */
public class ConsultantStatusRequest extends TokenRefreshRequest<PublicResult> {

    private ConsultantApi api = new ConsultantApi();
    private String statusId;

    public void setStatusId(String statusId) {
        this.statusId = statusId;
    }

    @Override
    protected Observable<PublicResult> createRequest() {
        // statusId is read at call time; if setStatusId never ran, null is passed on.
        return api.getConsultantResult(statusId);
    }
}
