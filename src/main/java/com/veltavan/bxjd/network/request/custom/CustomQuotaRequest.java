/*
 * Calls CustomApi.getCustomQuota with no arguments and passes the reply through
 * RepositoryUtils.handleResponse. The count comes back as text inside a StringResult.
 */
package com.veltavan.bxjd.network.request.custom;

import io.reactivex.Observable;

import com.example.webdemo.d.RepositoryUtils;
import com.example.webdemo.network.RetrofitClient;
import com.veltavan.bxjd.network.api.CustomApi;
import com.veltavan.bxjd.network.auth.TokenRefreshRequest;
import com.veltavan.bxjd.network.result.StringResult;

/**
 * 今日已提交的定制数
 */
public class CustomQuotaRequest extends TokenRefreshRequest<StringResult> {
    private CustomApi api = RetrofitClient.getInstance().createService(CustomApi.class);

    @Override
    protected Observable<StringResult> createRequest() {
        // There are no fields to set, so this can run right after construction.
        return RepositoryUtils.handleResponse(api.getCustomQuota());
    }
}
