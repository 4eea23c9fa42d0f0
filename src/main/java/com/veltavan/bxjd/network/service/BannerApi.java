/*
 * Fetches banner images by banner name: the constructor builds the api-package BannerApi through
 * RetrofitClient, and getBanners returns that endpoint's observable after
 * RepositoryUtils.handleResponse.
 */
package com.veltavan.bxjd.network.service;

import io.reactivex.Observable;

import com.example.webdemo.d.RepositoryUtils;
import com.example.webdemo.network.RetrofitClient;
import com.veltavan.bxjd.network.result.banner.BannerResult;

public class BannerApi {
    /**
     * Fully qualified to avoid clashing with this class's own name.
     */
    private com.veltavan.bxjd.network.api.BannerApi service;

    public BannerApi() {
        this.service = RetrofitClient.getInstance().createService(com.veltavan.bxjd.network.api.BannerApi.class);
    }
    /**
     * 获得广告图片
     */
    public Observable<BannerResult> getBanners(String bannerName) {
        return RepositoryUtils.handleResponse(service.getBanners(bannerName));
    }
}
