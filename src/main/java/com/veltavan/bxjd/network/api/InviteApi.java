package com.veltavan.bxjd.network.api;

import b.a.y;

import com.veltavan.bxjd.network.result.invite.InviteAllResult;
import com.veltavan.bxjd.network.result.invite.InviteListResult;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Neither call sends a user ID; only the record list is paged, by a string page number.
 */
public interface InviteApi {
    /**
     * 我的邀请次数
     *
     * @return
     */
    @GET("/jiadao/api/invite/count")
    y<InviteAllResult> getInviteCount();

    /**
     * 我的邀请记录列表
     *
     * @return
     */
    @GET("/jiadao/api/invite/records")
    y<InviteListResult> getInviteRecords(@Query("page") String page);
}
