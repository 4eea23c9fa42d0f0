package com.veltavan.bxjd.network.auth.consultant;

import b.a.y;

import com.veltavan.bxjd.network.auth.TokenRefreshRequest;
import com.veltavan.bxjd.network.result.consultant.ConsultantMainResult;
import com.veltavan.bxjd.network.service.ConsultantApi;

/**
 * 获取有权限用户的咨询师详细信息
 */
public class ConsultantMainHomeRequest extends TokenRefreshRequest<ConsultantMainResult> {

    private ConsultantApi api = new ConsultantApi();

    /**
     * No id is sent, unlike ConsultantMainRequest, which returns the same result type.
     */
    @Override
    protected y<ConsultantMainResult> createRequest() {
        return api.getConsultantMain();
    }
}
