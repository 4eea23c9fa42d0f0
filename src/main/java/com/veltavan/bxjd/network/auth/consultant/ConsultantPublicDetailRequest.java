/*
 * setPublicId stores an id that createRequest passes to ConsultantApi.updateConsultantResult,
 * yielding a PublicResult like ConsultantStatusRequest and ConsultantPublicRequest.
 */
package com.veltavan.bxjd.network.auth.consultant;

import io.reactivex.Observable;

import com.veltavan.bxjd.network.auth.TokenRefreshRequest;
import com.veltavan.bxjd.network.result.PublicResult;
import com.veltavan.bxjd.network.service.ConsultantApi;

/**
 * 获取匿名用户的咨询师详细信息
 */
public class ConsultantPublicDetailRequest extends TokenRefreshRequest<PublicResult> {

    private ConsultantApi api = new ConsultantApi();
    private String publicId;

    public void setPublicId(String publicId) {
        this.publicId = publicId;
    }

    @Override
    protected Observable<PublicResult> createRequest() {
        // publicId is read at call time and must be set first.
        return api.updateConsultantResult(publicId);
    }
}
