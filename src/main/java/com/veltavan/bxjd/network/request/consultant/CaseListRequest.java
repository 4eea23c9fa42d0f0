/*
 * Fetches one page of the current consultant's cases from WorkbenchApi.getCases, wrapped by
 * RepositoryUtils.handleResponse.
 */
package com.veltavan.bxjd.network.request.consultant;

import io.reactivex.Observable;

import com.example.webdemo.d.RepositoryUtils;
import com.example.webdemo.network.RetrofitClient;
import com.veltavan.bxjd.network.api.WorkbenchApi;
import com.veltavan.bxjd.network.auth.TokenRefreshRequest;
import com.veltavan.bxjd.network.result.workbeach.CaseListResult;

/**
 * 我(顾问)的案例(分页)
 */
public class CaseListRequest extends TokenRefreshRequest<CaseListResult> {
    private WorkbenchApi api = RetrofitClient.getInstance().createService(WorkbenchApi.class);
    /**
     * Page number as text; null until setPage is called, and read when createRequest runs.
     */
    private String page;

    public void setPage(String page) {
        this.page = page;
    }

    @Override
    protected Observable<CaseListResult> createRequest() {
        // Each call builds a new observable from the current page.
        return RepositoryUtils.handleResponse(api.getCases(page));
    }
}
