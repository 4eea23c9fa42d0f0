/*
 * Requests grouped insurance terms from HomeApi.getNounGroups and hands back the raw ResponseBody.
 */
package com.veltavan.bxjd.network.usecase.noun;

import io.reactivex.Observable;

import com.example.webdemo.network.RetrofitClient;
import com.veltavan.bxjd.network.api.HomeApi;
import com.veltavan.bxjd.network.auth.TokenRefreshRequest;
import okhttp3.ResponseBody;

/**
 * 按分类分组的保险名词(分页)；返回原始JSON，由页面解析
 */
public class SuggestApi extends TokenRefreshRequest<ResponseBody> {
    private HomeApi api = RetrofitClient.getInstance().createService(HomeApi.class);
    /**
     * These ints stay 0 until setParams is called.
     */
    private int type;
    private int page;
    private int size;

    public void setParams(int type, int page, int size) {
        this.type = type;
        this.page = page;
        this.size = size;
    }

    @Override
    protected Observable<ResponseBody> createRequest() {
        // Returned without RepositoryUtils.handleResponse, so the caller receives the raw body to
        // parse.
        return api.getNounGroups(type, page, size);
    }
}
