/*
 * Retrofit declarations for the current user's invitations: a total count and a paged list of
 * invite records.
 */
package com.veltavan.bxjd.network.api;

import io.reactivex.Observable;

import com.veltavan.bxjd.network.result.invite.InviteAllResult;
import com.veltavan.bxjd.network.result.invite.InviteListResult;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Neither endpoint takes a user id; the records call takes only a page.
 */
public interface InviteApi {
    /**
     * 我的邀请次数
     *
     * @return
     */
    @GET("/jiadao/api/invite/count")
    Observable<InviteAllResult> getInviteCount();

    /**
     * 我的邀请记录列表
     *
     * @return
     */
    @GET("/jiadao/api/invite/records")
    Observable<InviteListResult> getInviteRecords(@Query("page") String page);
}
