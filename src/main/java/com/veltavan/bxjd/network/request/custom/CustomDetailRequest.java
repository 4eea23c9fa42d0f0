/*
 * Loads one customisation by id via CustomApi.getCustomDetail, with the reply wrapped by
 * RepositoryUtils.handleResponse.
 */
package com.veltavan.bxjd.network.request.custom;

import io.reactivex.Observable;

import com.example.webdemo.d.RepositoryUtils;
import com.example.webdemo.network.RetrofitClient;
import com.veltavan.bxjd.network.api.CustomApi;
import com.veltavan.bxjd.network.auth.TokenRefreshRequest;
import com.veltavan.bxjd.network.result.custom.CustomDetailResult;

/**
 * 定制详情
 */
public class CustomDetailRequest extends TokenRefreshRequest<CustomDetailResult> {
    private CustomApi api = RetrofitClient.getInstance().createService(CustomApi.class);
    /**
     * Null until setCustomId is called; sent as given when the request is built.
     */
    private String customId;

    public void setCustomId(String customId) {
        this.customId = customId;
    }

    @Override
    protected Observable<CustomDetailResult> createRequest() {
        // The id is read at this point, not at construction.
        return RepositoryUtils.handleResponse(api.getCustomDetail(customId));
    }
}
