/*
 * Fetches a page of consultants: setConsultantListParams stores page number and page size, and
 * createRequest passes them to ConsultantApi.getConsultantList.
 */
package com.veltavan.bxjd.network.auth.consultant;

import io.reactivex.Observable;

import com.veltavan.bxjd.network.auth.TokenRefreshRequest;
import com.veltavan.bxjd.network.result.consultant.ConsultantListResult;
import com.veltavan.bxjd.network.service.ConsultantApi;

/**
 * 咨询师列表
 */
public class ConsultantListRequest extends TokenRefreshRequest<ConsultantListResult> {

    private ConsultantApi api = new ConsultantApi();
    private String pageNo;
    private String pageSize;

    /**
     * Strings passed on as given, e.g. "2" and "20" for a second page of twenty; call before
     * createRequest.
     */
    public void setConsultantListParams(String pageNo, String pageSize) {

        this.pageNo = pageNo;
        this.pageSize = pageSize;
    }

    @Override
    protected Observable<ConsultantListResult> createRequest() {
        return api.getConsultantList(pageNo, pageSize);
    }
}
