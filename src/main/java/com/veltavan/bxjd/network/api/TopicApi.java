package com.veltavan.bxjd.network.api;

import io.reactivex.Observable;

import com.veltavan.bxjd.network.result.topic.TopicListResult;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * 话题相关网络请求
 *
 */
public interface TopicApi {

    /**
     * 获取话题列表
     *
     * @param page
     * @return
     */
    @GET("/jiadao/api/public/topic/all")
    Observable<TopicListResult> getTopics(@Query("page") String page);
}
