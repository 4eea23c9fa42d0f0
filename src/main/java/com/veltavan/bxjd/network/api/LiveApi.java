/*
 * Retrofit declarations for live classes. Seven methods post a LiveUpBean to one absolute URL,
 * which Retrofit uses in place of the base URL, and decode a LiveBean. The rest use relative paths
 * for reserving, ending and indexing classroom live sessions.
 */
package com.veltavan.bxjd.network.api;

import io.reactivex.Observable;

import com.veltavan.bxjd.network.bean.resultbean.LiveBean;
import com.veltavan.bxjd.network.bean.uploadbean.EndLiveUpBean;
import com.veltavan.bxjd.network.bean.uploadbean.LiveUpBean;
import com.veltavan.bxjd.network.result.StringResult;
import com.veltavan.bxjd.network.result.classroom.ClassroomResult;
import com.veltavan.bxjd.network.result.live.LiveReserveResult;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * 直播相关接口
 *
 */
public interface LiveApi {

    /**
     * An absolute URL here bypasses the configured base URL, so this request goes to a separate
     * host.
     */
    @POST("http://203.0.113.10/interface.php")
    Observable<LiveBean> sendLiveRequest1(@Body LiveUpBean upBean);

    /**
     * Matches sendLiveRequest1 in URL, body type and result type; only the method name differs.
     */
    @POST("http://203.0.113.10/interface.php")
    Observable<LiveBean> sendLiveRequest2(@Body LiveUpBean upBean);

    @POST("http://203.0.113.10/interface.php")
    Observable<LiveBean> sendLiveRequest3(@Body LiveUpBean upBean);

    @POST("http://203.0.113.10/interface.php")
    Observable<LiveBean> sendLiveRequest4(@Body LiveUpBean upBean);

    @POST("http://203.0.113.10/interface.php")
    Observable<LiveBean> sendLiveRequest5(@Body LiveUpBean upBean);

    @POST("http://203.0.113.10/interface.php")
    Observable<LiveBean> sendLiveRequest6(@Body LiveUpBean upBean);

    /**
     * Like the six before it, this posts to the same URL; nothing in the signature tells the calls
     * apart.
     */
    @POST("http://203.0.113.10/interface.php")
    Observable<LiveBean> sendLiveRequest7(@Body LiveUpBean upBean);

    /**
     * 直播预约
     *
     * @param classroomId
     * @return
     */
    @POST("/jiadao/api/classroom/appointment/{classroomId}")
    Observable<LiveReserveResult> reserveClassroom(@Path("classroomId") String classroomId);

    /**
     * 结束直播
     *
     * @param classroomId
     * @return
     */
    @POST("/jiadao/api/classroom/endLiveClass/{classroomId}")
    Observable<StringResult> endLiveClass(@Path("classroomId") String classroomId, @Body EndLiveUpBean upBean);

    /**
     * 获取直播顶部信息
     *
     * @param userId
     * @return
     */
    @GET("/jiadao/api/public/classroom/live/index")
    Observable<ClassroomResult> getLiveClassroomIndex(@Query("userId") String userId);
}
