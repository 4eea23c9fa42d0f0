/*
 * Posts a list of ParamsBean answers to CustomApi.submitCustom and returns a PublicResult after
 * RepositoryUtils.handleResponse.
 */
package com.veltavan.bxjd.network.request.custom;

import io.reactivex.Observable;

import com.example.webdemo.d.RepositoryUtils;
import com.example.webdemo.network.RetrofitClient;
import com.veltavan.bxjd.network.api.CustomApi;
import com.veltavan.bxjd.network.auth.TokenRefreshRequest;
import com.veltavan.bxjd.network.bean.resultbean.ParamsBean;
import com.veltavan.bxjd.network.result.PublicResult;

import java.util.List;

/**
 * 提交定制问卷的答案
 */
public class SubmitRequest extends TokenRefreshRequest<PublicResult> {
    private CustomApi api = RetrofitClient.getInstance().createService(CustomApi.class);
    /**
     * Holds the caller's list itself, so entries added or changed before the request is built are
     * sent too.
     */
    private List<ParamsBean> params;

    public void setParams(List<ParamsBean> params) {
        this.params = params;
    }

    @Override
    protected Observable<PublicResult> createRequest() {
        // The whole list goes as one argument.
        return RepositoryUtils.handleResponse(api.submitCustom(params));
    }
}
