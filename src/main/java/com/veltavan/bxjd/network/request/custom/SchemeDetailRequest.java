/*
 * Loads one scheme's details by id from CustomApi.getSchemeDetail, with the reply wrapped by
 * RepositoryUtils.handleResponse.
 */
package com.veltavan.bxjd.network.request.custom;

import io.reactivex.Observable;

import com.example.webdemo.d.RepositoryUtils;
import com.example.webdemo.network.RetrofitClient;
import com.veltavan.bxjd.network.api.CustomApi;
import com.veltavan.bxjd.network.auth.TokenRefreshRequest;
import com.veltavan.bxjd.network.result.custom.SchemeDetailResult;

/**
 * 方案详情
 */
public class SchemeDetailRequest extends TokenRefreshRequest<SchemeDetailResult> {
    private CustomApi api = RetrofitClient.getInstance().createService(CustomApi.class);
    /**
     * Null until setSchemeId is called; used unchanged.
     */
    private String schemeId;

    public void setSchemeId(String schemeId) {
        this.schemeId = schemeId;
    }

    @Override
    protected Observable<SchemeDetailResult> createRequest() {
        // Reads schemeId at the moment the request is built, so set it before running.
        return RepositoryUtils.handleResponse(api.getSchemeDetail(schemeId));
    }
}
