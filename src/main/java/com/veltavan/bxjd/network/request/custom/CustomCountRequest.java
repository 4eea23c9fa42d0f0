/*
 * Calls CustomApi.getCustomCount with no arguments and returns the count inside a StringResult, so
 * the number arrives as text.
 */
package com.veltavan.bxjd.network.request.custom;

import io.reactivex.Observable;

import com.example.webdemo.d.RepositoryUtils;
import com.example.webdemo.network.RetrofitClient;
import com.veltavan.bxjd.network.api.CustomApi;
import com.veltavan.bxjd.network.auth.TokenRefreshRequest;
import com.veltavan.bxjd.network.result.StringResult;

/**
 * 我的定制里未查看的方案数
 */
public class CustomCountRequest extends TokenRefreshRequest<StringResult> {
    private CustomApi api = RetrofitClient.getInstance().createService(CustomApi.class);

    @Override
    protected Observable<StringResult> createRequest() {
        // Nothing needs to be set beforehand, so the request can run straight after construction.
        return RepositoryUtils.handleResponse(api.getCustomCount());
    }
}
