/*
 * Searches consultants by area, specialty and years of experience, one page at a time, through
 * WorkbenchApi.searchConsultants and RepositoryUtils.handleResponse.
 */
package com.veltavan.bxjd.network.request.consultant;

import io.reactivex.Observable;

import com.example.webdemo.d.RepositoryUtils;
import com.example.webdemo.network.RetrofitClient;
import com.veltavan.bxjd.network.api.WorkbenchApi;
import com.veltavan.bxjd.network.auth.TokenRefreshRequest;
import com.veltavan.bxjd.network.result.consultant.ConsultantListResult;

/**
 * 按地区、擅长方向和从业年限筛选顾问(分页)
 */
public class ConsultantListRequest extends TokenRefreshRequest<ConsultantListResult> {
    private WorkbenchApi api = RetrofitClient.getInstance().createService(WorkbenchApi.class);
    private String areaId;
    private String page;
    private String goodAt;
    private String experience;

    /**
     * Argument order is area, page, specialty, experience, matching the searchConsultants call.
     * Swapping two of these strings would not be caught by the compiler.
     */
    public void setParams(String areaId, String page, String goodAt, String experience) {
        this.areaId = areaId;
        this.page = page;
        this.goodAt = goodAt;
        this.experience = experience;
    }

    @Override
    protected Observable<ConsultantListResult> createRequest() {
        // All four filters are read when this runs.
        return RepositoryUtils.handleResponse(api.searchConsultants(areaId, page, goodAt, experience));
    }
}
