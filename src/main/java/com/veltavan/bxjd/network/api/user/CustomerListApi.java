/*
 * Requests one page of the consultant's customers of a given type through
 * WorkbenchApi.getCustomers, as a TokenRefreshRequest. Its createRequest reads the type and page
 * stored by setParams.
 */
package com.veltavan.bxjd.network.api.user;

import io.reactivex.Observable;

import com.example.webdemo.d.RepositoryUtils;
import com.example.webdemo.network.RetrofitClient;
import com.veltavan.bxjd.network.api.WorkbenchApi;
import com.veltavan.bxjd.network.auth.TokenRefreshRequest;
import com.veltavan.bxjd.network.result.user.CustomerListResult;

/**
 * 顾问的客户列表：type scheme 采纳了方案，meet 约见，useful 觉得回答有用(分页)
 */
public class CustomerListApi extends TokenRefreshRequest<CustomerListResult> {
    private WorkbenchApi api = RetrofitClient.getInstance().createService(WorkbenchApi.class);
    private String type;
    private String page;

    /**
     * Call this before the request is built. The stored values are reused by each later
     * createRequest until they are set again.
     */
    public void setParams(String type, String page) {
        this.type = type;
        this.page = page;
    }

    @Override
    protected Observable<CustomerListResult> createRequest() {
        return RepositoryUtils.handleResponse(api.getCustomers(type, page));
    }
}
