package com.veltavan.bxjd.network.api;

import io.reactivex.Observable;

import com.veltavan.bxjd.network.result.banner.BannerResult;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * 广告相关网络请求
 *
 */
public interface BannerApi {
    /**
     * 获取广告列表
     *
     * @param advSystemType
     * @return
     */
    @GET("/jiadaoadmin/api/public/advertisement")
    Observable<BannerResult> getBanners(@Query("advSystemType") String advSystemType);
}
