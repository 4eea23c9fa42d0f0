/*
 * A token-refreshing request for one page of the customization list; the page number is turned
 * into a string each time the request is created.
 */
package com.veltavan.bxjd.presenter.request.custom;

import io.reactivex.Observable;

import com.example.webdemo.d.RepositoryUtils;
import com.example.webdemo.network.RetrofitClient;
import com.veltavan.bxjd.network.api.CustomApi;
import com.veltavan.bxjd.network.auth.TokenRefreshRequest;
import com.veltavan.bxjd.network.result.custom.CustomListResult;

/**
 * 定制中心的定制列表(分页，从0开始)
 */
public class CustomSchemeDataRequest extends TokenRefreshRequest<CustomListResult> {
    private CustomApi api = RetrofitClient.getInstance().createService(CustomApi.class);
    /**
     * Defaults to 0, so a request with no setPage call fetches the first page.
     */
    private int page;

    public void setPage(int page) {
        this.page = page;
    }

    @Override
    protected Observable<CustomListResult> createRequest() {
        return RepositoryUtils.handleResponse(api.getCustomList(String.valueOf(page)));
    }
}
