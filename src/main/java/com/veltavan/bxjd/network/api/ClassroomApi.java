package com.veltavan.bxjd.network.api;

import io.reactivex.Observable;

import com.veltavan.bxjd.network.result.classroom.ClassroomListResult;
import com.veltavan.bxjd.network.result.classroom.ClassroomResult;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * 课堂相关网络请求
 *
 */
public interface ClassroomApi {
    /**
     * 获取课程列表
     *
     * @param page
     * @return
     */
    @GET("/jiadao/api/public/classroom/")
    Observable<ClassroomListResult> getClassrooms(@Query("page") String page);

    /**
     * 获取课程
     *
     * @param classroomId
     * @return
     */
    @GET("/jiadao/api/public/classroom/{classroomId}")
    Observable<ClassroomResult> getClassroom(@Path("classroomId") String classroomId);

    /**
     * 获取语音课程
     *
     * @return
     */
    @GET("/jiadao/api/public/classroom/voice/top")
    Observable<ClassroomResult> getVoiceTopClassroom();
}
