package com.veltavan.bxjd.network.api;

import b.a.y;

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
    y<MessageListResult> getMessages(@Query("page") String page);

    /**
     * Marks every answer notification read in one PUT with no body; getUnreadCount reads the same
     * /answer/notify resource.
     */
    @PUT("/jiadao/api/answer/notify/total_mark_as_read")
    y<StringResult> markAllMessagesRead();

    @GET("/jiadao/api/answer/notify/amt")
    y<MessageCountResult> getUnreadCount();
}
