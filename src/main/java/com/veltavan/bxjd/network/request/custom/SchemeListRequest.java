/*
 * Lists schemes one page at a time, choosing between two CustomApi calls by whether a
 * customisation id is present.
 */
package com.veltavan.bxjd.network.request.custom;

import io.reactivex.Observable;

import com.example.webdemo.d.RepositoryUtils;
import com.example.webdemo.network.RetrofitClient;
import com.veltavan.bxjd.network.api.CustomApi;
import com.veltavan.bxjd.network.auth.TokenRefreshRequest;
import com.veltavan.bxjd.network.result.custom.SchemeListResult;

/**
 * 方案列表：带定制id时为该定制收到的方案，否则为我(顾问)出的方案
 */
public class SchemeListRequest extends TokenRefreshRequest<SchemeListResult> {
    private CustomApi api = RetrofitClient.getInstance().createService(CustomApi.class);
    private String customId;
    private String page;

    public void setParams(String customId, String page) {
        this.customId = customId;
        this.page = page;
    }

    /**
     * Changes only the page. A customId set earlier through setParams is kept, so paging stays on
     * the same customisation.
     */
    public void setPage(String page) {
        this.page = page;
    }

    @Override
    protected Observable<SchemeListResult> createRequest() {
        // Only null selects getMySchemes; an empty customId is not null, so it is still passed to
        // getSchemesOfCustom.
        if (customId == null) {
            return RepositoryUtils.handleResponse(api.getMySchemes(page));
        }
        return RepositoryUtils.handleResponse(api.getSchemesOfCustom(customId, page));
    }
}
