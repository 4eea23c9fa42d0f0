/*
 * A token-refreshing request for one page of the consultant's products, sending pageIndex as given
 * to the products endpoint.
 */
package com.veltavan.bxjd.presenter.request.product;

import io.reactivex.Observable;

import com.example.webdemo.d.RepositoryUtils;
import com.example.webdemo.network.RetrofitClient;
import com.veltavan.bxjd.network.api.CustomApi;
import com.veltavan.bxjd.network.auth.TokenRefreshRequest;
import com.veltavan.bxjd.network.result.designplan.DesignPlanProductResult;

/**
 * 顾问的产品列表(分页)
 */
public class ProductListRequest extends TokenRefreshRequest<DesignPlanProductResult> {
    private CustomApi api = RetrofitClient.getInstance().createService(CustomApi.class);
    /**
     * Read when createRequest runs, not when it is set, and null unless setPageIndex is called
     * first.
     */
    private String pageIndex;

    public void setPageIndex(String pageIndex) {
        this.pageIndex = pageIndex;
    }

    @Override
    protected Observable<DesignPlanProductResult> createRequest() {
        return RepositoryUtils.handleResponse(api.getProducts(pageIndex));
    }
}
