package com.veltavan.bxjd.network.api;

import io.reactivex.Observable;

import com.veltavan.bxjd.network.result.consultant.ConsultantListResult;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * 关注、粉丝相关网络请求；每人一条，与顾问列表同一格式
 */
public interface FollowApi {
    /**
     * 我关注的人
     */
    @GET("/jiadao/api/follow/attentions")
    Observable<ConsultantListResult> getAttentions(@Query("page") String page);

    /**
     * 关注我的人
     */
    @GET("/jiadao/api/follow/fans")
    Observable<ConsultantListResult> getFans(@Query("page") String page);
}
