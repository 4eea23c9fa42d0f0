/*
 * Starts an online consult with one consultant through WorkbenchApi.getConsultContent and returns
 * a PublicResult after RepositoryUtils.handleResponse.
 */
package com.veltavan.bxjd.network.request.consultant;

import io.reactivex.Observable;

import com.example.webdemo.d.RepositoryUtils;
import com.example.webdemo.network.RetrofitClient;
import com.veltavan.bxjd.network.api.WorkbenchApi;
import com.veltavan.bxjd.network.auth.TokenRefreshRequest;
import com.veltavan.bxjd.network.result.PublicResult;

/**
 * 向顾问发起在线咨询，结果里带发给顾问的第一条消息
 */
public class ConsultContentRequest extends TokenRefreshRequest<PublicResult> {
    private WorkbenchApi api = RetrofitClient.getInstance().createService(WorkbenchApi.class);
    /**
     * Identifies the consultant; it must be set before the request is built, or null is passed on.
     */
    private String consultantId;

    public void setConsultantId(String consultantId) {
        this.consultantId = consultantId;
    }

    @Override
    protected Observable<PublicResult> createRequest() {
        // Only the consultant id goes into the call.
        return RepositoryUtils.handleResponse(api.getConsultContent(consultantId));
    }
}
