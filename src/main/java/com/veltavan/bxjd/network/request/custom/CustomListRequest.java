/*
 * Fetches one page of the customisation list from CustomApi.getCustomList, wrapped by
 * RepositoryUtils.handleResponse.
 */
package com.veltavan.bxjd.network.request.custom;

import io.reactivex.Observable;

import com.example.webdemo.d.RepositoryUtils;
import com.example.webdemo.network.RetrofitClient;
import com.veltavan.bxjd.network.api.CustomApi;
import com.veltavan.bxjd.network.auth.TokenRefreshRequest;
import com.veltavan.bxjd.network.result.custom.CustomListResult;

/**
 * 定制首页的定制列表
 */
public class CustomListRequest extends TokenRefreshRequest<CustomListResult> {
    private CustomApi api = RetrofitClient.getInstance().createService(CustomApi.class);
    /**
     * Filled only by setGuaranteeTypeId and read when the request is built.
     */
    private String page;

    /**
     * The customisation home passes its list page here.
     */
    public void setGuaranteeTypeId(String page) {
        // The argument is stored as the page and becomes the only argument of getCustomList.
        this.page = page;
    }

    @Override
    protected Observable<CustomListResult> createRequest() {
        return RepositoryUtils.handleResponse(api.getCustomList(page));
    }
}
