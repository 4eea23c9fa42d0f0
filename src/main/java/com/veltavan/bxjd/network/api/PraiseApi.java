/*
 * Declares one Retrofit call that posts a statistics counter update.
 */
package com.veltavan.bxjd.network.api;

import io.reactivex.Observable;

import com.veltavan.bxjd.network.bean.uploadbean.PraiseUpBean;
import com.veltavan.bxjd.network.result.praise.PraiseResult;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * 点赞相关网络请求
 *
 */
public interface PraiseApi {
    /**
     * The operation string becomes the last path segment, and the bean goes in the request body.
     */
    @POST("/jiadao/api/statistics/count/{operation}")
    Observable<PraiseResult> countStatistic(@Path("operation") String operation, @Body PraiseUpBean praiseUpBean);
}
