/*
 * Searches insurance terms by keyword through HomeApi.searchNouns, sending type, page and page
 * size as numbers. The reply is wrapped with RepositoryUtils.handleResponse.
 */
package com.veltavan.bxjd.network.usecase.noun;

import io.reactivex.Observable;

import com.example.webdemo.d.RepositoryUtils;
import com.example.webdemo.network.RetrofitClient;
import com.veltavan.bxjd.network.api.HomeApi;
import com.veltavan.bxjd.network.auth.TokenRefreshRequest;
import com.veltavan.bxjd.network.result.noun.NounDetailResult;

/**
 * 按关键字搜索保险名词(分页)
 */
public class SearchApi extends TokenRefreshRequest<NounDetailResult> {
    private HomeApi api = RetrofitClient.getInstance().createService(HomeApi.class);
    /**
     * Unlike the string paging in the other requests, these are ints, and they stay 0 until
     * setParams runs.
     */
    private int type;
    private int page;
    private int size;
    private String keyword;

    public void setParams(int type, int page, int size, String keyword) {
        this.type = type;
        this.page = page;
        this.size = size;
        this.keyword = keyword;
    }

    @Override
    protected Observable<NounDetailResult> createRequest() {
        // Reads all four fields when the request is built.
        return RepositoryUtils.handleResponse(api.searchNouns(type, page, size, keyword));
    }
}
