/*
 * Fetches one consultant's details: setConsultantId stores the id and createRequest passes it to
 * ConsultantApi.getConsultantMainById, giving the same ConsultantMainResult type as the
 * no-argument ConsultantMainHomeRequest.
 */
package com.veltavan.bxjd.network.auth.consultant;

import io.reactivex.Observable;

import com.veltavan.bxjd.network.auth.TokenRefreshRequest;
import com.veltavan.bxjd.network.result.consultant.ConsultantMainResult;
import com.veltavan.bxjd.network.service.ConsultantApi;

/**
 * 获取咨询师详细信息
 */
public class ConsultantMainRequest extends TokenRefreshRequest<ConsultantMainResult> {

    private ConsultantApi api = new ConsultantApi();
    private String consultantId;

    public void setConsultantId(String consultantId) {
        this.consultantId = consultantId;
    }

    @Override
    protected Observable<ConsultantMainResult> createRequest() {
        // The id is read here, so set it beforehand.
        return api.getConsultantMainById(consultantId);
    }
}
