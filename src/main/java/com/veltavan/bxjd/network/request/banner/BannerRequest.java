/*
 * Loads one image by its banner code from HomeApi.getImage, with the response passed through
 * RepositoryUtils.handleResponse.
 */
package com.veltavan.bxjd.network.request.banner;

import io.reactivex.Observable;

import com.example.webdemo.d.RepositoryUtils;
import com.example.webdemo.network.RetrofitClient;
import com.veltavan.bxjd.network.api.HomeApi;
import com.veltavan.bxjd.network.auth.TokenRefreshRequest;
import com.veltavan.bxjd.network.result.banner.ImageBannerResult;

/**
 * 按编码获取一张运营图片
 */
public class BannerRequest extends TokenRefreshRequest<ImageBannerResult> {
    private HomeApi api = RetrofitClient.getInstance().createService(HomeApi.class);
    /**
     * The code the image is looked up by; null until setBannerType is called.
     */
    private String bannerType;

    public void setBannerType(String bannerType) {
        this.bannerType = bannerType;
    }

    @Override
    protected Observable<ImageBannerResult> createRequest() {
        // Uses bannerType as it stands when this runs.
        return RepositoryUtils.handleResponse(api.getImage(bannerType));
    }
}
