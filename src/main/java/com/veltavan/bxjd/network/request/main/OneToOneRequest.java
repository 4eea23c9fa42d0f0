/*
 * Loads the one-to-one consult page's content from HomeApi.getOneToOne with no parameters, passing
 * the reply through RepositoryUtils.handleResponse.
 */
package com.veltavan.bxjd.network.request.main;

import io.reactivex.Observable;

import com.example.webdemo.d.RepositoryUtils;
import com.example.webdemo.network.RetrofitClient;
import com.veltavan.bxjd.network.api.HomeApi;
import com.veltavan.bxjd.network.auth.TokenRefreshRequest;
import com.veltavan.bxjd.network.result.main.OneToOneResult;

/**
 * 一对一咨询页的运营位
 */
public class OneToOneRequest extends TokenRefreshRequest<OneToOneResult> {
    private HomeApi api = RetrofitClient.getInstance().createService(HomeApi.class);

    @Override
    protected Observable<OneToOneResult> createRequest() {
        // No input is needed, so the request can run as soon as it exists.
        return RepositoryUtils.handleResponse(api.getOneToOne());
    }
}
