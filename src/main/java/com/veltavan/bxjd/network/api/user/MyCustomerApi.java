/*
 * Requests the consultant's customer counts from WorkbenchApi.getMyCustomer inside a
 * TokenRefreshRequest. It takes no parameters, so each createRequest builds the same call and
 * passes it through RepositoryUtils.handleResponse.
 */
package com.veltavan.bxjd.network.api.user;

import io.reactivex.Observable;

import com.example.webdemo.d.RepositoryUtils;
import com.example.webdemo.network.RetrofitClient;
import com.veltavan.bxjd.network.api.WorkbenchApi;
import com.veltavan.bxjd.network.auth.TokenRefreshRequest;
import com.veltavan.bxjd.network.result.user.MyCustomerResult;

/**
 * 顾问的客户计数
 */
public class MyCustomerApi extends TokenRefreshRequest<MyCustomerResult> {
    private WorkbenchApi api = RetrofitClient.getInstance().createService(WorkbenchApi.class);

    @Override
    protected Observable<MyCustomerResult> createRequest() {
        return RepositoryUtils.handleResponse(api.getMyCustomer());
    }
}
