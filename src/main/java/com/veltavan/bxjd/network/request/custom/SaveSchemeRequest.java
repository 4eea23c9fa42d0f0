/*
 * Sends a consultant's scheme, filled in as a SaveSchemeBean, to CustomApi.putScheme and returns a
 * StringResult after RepositoryUtils.handleResponse.
 */
package com.veltavan.bxjd.network.request.custom;

import io.reactivex.Observable;

import com.example.webdemo.d.RepositoryUtils;
import com.example.webdemo.network.RetrofitClient;
import com.veltavan.bxjd.network.api.CustomApi;
import com.veltavan.bxjd.network.auth.TokenRefreshRequest;
import com.veltavan.bxjd.network.bean.uploadbean.SaveSchemeBean;
import com.veltavan.bxjd.network.result.StringResult;

/**
 * 提交方案，返回方案id
 */
public class SaveSchemeRequest extends TokenRefreshRequest<StringResult> {
    private CustomApi api = RetrofitClient.getInstance().createService(CustomApi.class);
    /**
     * The bean is kept by reference, so changes made to it before the request is built are
     * included.
     */
    private SaveSchemeBean bean;

    public void setBean(SaveSchemeBean bean) {
        this.bean = bean;
    }

    @Override
    protected Observable<StringResult> createRequest() {
        return RepositoryUtils.handleResponse(api.putScheme(bean));
    }
}
