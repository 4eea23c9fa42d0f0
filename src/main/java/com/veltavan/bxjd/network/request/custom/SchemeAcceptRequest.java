/*
 * Accepts one scheme by id through CustomApi.acceptScheme, wrapped by
 * RepositoryUtils.handleResponse, and reports back as a StringResult.
 */
package com.veltavan.bxjd.network.request.custom;

import io.reactivex.Observable;

import com.example.webdemo.d.RepositoryUtils;
import com.example.webdemo.network.RetrofitClient;
import com.veltavan.bxjd.network.api.CustomApi;
import com.veltavan.bxjd.network.auth.TokenRefreshRequest;
import com.veltavan.bxjd.network.result.StringResult;

/**
 * 采纳方案
 */
public class SchemeAcceptRequest extends TokenRefreshRequest<StringResult> {
    private CustomApi api = RetrofitClient.getInstance().createService(CustomApi.class);
    /**
     * Must be set first; otherwise null goes into acceptScheme.
     */
    private String schemeId;

    public void setSchemeId(String schemeId) {
        this.schemeId = schemeId;
    }

    @Override
    protected Observable<StringResult> createRequest() {
        // The id is read here, when the call is built.
        return RepositoryUtils.handleResponse(api.acceptScheme(schemeId));
    }
}
