/*
 * Fetches banners through BannerApi.getBanners with no caller input.
 */
package com.veltavan.bxjd.network.auth.banner;

import io.reactivex.Observable;

import com.veltavan.bxjd.network.auth.TokenRefreshRequest;
import com.veltavan.bxjd.network.result.banner.BannerResult;
import com.veltavan.bxjd.network.service.BannerApi;

/**
 * 获取Banner列表
 */
public class BannerRequest extends TokenRefreshRequest<BannerResult> {

    private BannerApi api = new BannerApi();

    @Override
    protected Observable<BannerResult> createRequest() {
        // The platform argument is fixed to "android", so no setter is needed before this runs.
        return api.getBanners("android");
    }
}
