/*
 * Fetches one page of headlines via HomeApi.getHeadLines, with the reply wrapped by
 * RepositoryUtils.handleResponse.
 */
package com.veltavan.bxjd.network.request.headline;

import io.reactivex.Observable;

import com.example.webdemo.d.RepositoryUtils;
import com.example.webdemo.network.RetrofitClient;
import com.veltavan.bxjd.network.api.HomeApi;
import com.veltavan.bxjd.network.auth.TokenRefreshRequest;
import com.veltavan.bxjd.network.result.headline.HeadLineListResult;

/**
 * 头条列表(分页)
 */
public class HeadLineListRequest extends TokenRefreshRequest<HeadLineListResult> {
    private HomeApi api = RetrofitClient.getInstance().createService(HomeApi.class);
    /**
     * Page number as text; null until setPage is called.
     */
    private String page;

    public void setPage(String page) {
        this.page = page;
    }

    @Override
    protected Observable<HeadLineListResult> createRequest() {
        // Reads page when called, so the page must be set before the request runs.
        return RepositoryUtils.handleResponse(api.getHeadLines(page));
    }
}
