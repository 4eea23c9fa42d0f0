/*
 * Retrofit declarations for the user's notices: a paged list, marking all as read, and an unread
 * count.
 */
package com.veltavan.bxjd.network.api;

import io.reactivex.Observable;

import com.veltavan.bxjd.network.result.StringResult;
import com.veltavan.bxjd.network.result.message.MessageCountResult;
import com.veltavan.bxjd.network.result.message.MessageListResult;

import retrofit2.http.GET;
import retrofit2.http.PUT;
import retrofit2.http.Query;

/**
 * 消息相关接口
 *
 */
public interface MessageApi {
    @GET("/jiadao/api/notice/myNoticeList")
    Observable<MessageListResult> getMessages(@Query("page") String page);

    /**
     * A PUT with no body or parameters; the path alone triggers the mark-all action.
     */
    @PUT("/jiadao/api/answer/notify/total_mark_as_read")
    Observable<StringResult> markAllMessagesRead();

    @GET("/jiadao/api/answer/notify/amt")
    Observable<MessageCountResult> getUnreadCount();
}
