/*
 * Retrofit declarations for reading a paged comment list for one subject and posting a new
 * comment.
 */
package com.veltavan.bxjd.network.api;

import io.reactivex.Observable;

import com.veltavan.bxjd.network.bean.uploadbean.DiscussUpBean;
import com.veltavan.bxjd.network.result.StringResult;
import com.veltavan.bxjd.network.result.comment.CommentListResult;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 评论相关网络请求
 *
 */
public interface CommentApi {
    /**
     * The subject is named by an id plus a type, both sent as query parameters along with the
     * page.
     */
    @GET("/jiadao/api/public/comment/list")
    Observable<CommentListResult> getComments(@Query("page") String page, @Query("subjectId") String subjectId, @Query("subjectType") String subjectType);

    @POST("/jiadao/api/comment/add")
    Observable<StringResult> addComment(@Body DiscussUpBean discussUpBean);
}
