/*
 * Fetches one page of the user's own customisations through CustomApi.getMyCustoms, yielding the
 * same CustomListResult type as CustomListRequest.
 */
package com.veltavan.bxjd.network.request.custom;

import io.reactivex.Observable;

import com.example.webdemo.d.RepositoryUtils;
import com.example.webdemo.network.RetrofitClient;
import com.veltavan.bxjd.network.api.CustomApi;
import com.veltavan.bxjd.network.auth.TokenRefreshRequest;
import com.veltavan.bxjd.network.result.custom.CustomListResult;

/**
 * 我的定制
 */
public class CustomListRequest2 extends TokenRefreshRequest<CustomListResult> {
    private CustomApi api = RetrofitClient.getInstance().createService(CustomApi.class);
    /**
     * Page as text; null until setPage is called.
     */
    private String page;

    public void setPage(String page) {
        this.page = page;
    }

    @Override
    protected Observable<CustomListResult> createRequest() {
        // The page is read when this builds the call.
        return RepositoryUtils.handleResponse(api.getMyCustoms(page));
    }
}
