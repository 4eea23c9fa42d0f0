/*
 * Drives live sessions through the api-package LiveApi built by RetrofitClient.getInstance():
 * seven methods send a LiveUpBean to numbered sendLiveRequest endpoints, and three class-level
 * calls fetch, reserve or end a class by id through RepositoryUtils.handleResponse.
 */
package com.veltavan.bxjd.network.service;

import io.reactivex.Observable;

import com.example.webdemo.d.RepositoryUtils;
import com.example.webdemo.network.RetrofitClient;
import com.veltavan.bxjd.network.bean.resultbean.LiveBean;
import com.veltavan.bxjd.network.bean.uploadbean.EndLiveUpBean;
import com.veltavan.bxjd.network.bean.uploadbean.LiveUpBean;
import com.veltavan.bxjd.network.result.StringResult;
import com.veltavan.bxjd.network.result.classroom.ClassroomResult;
import com.veltavan.bxjd.network.result.live.LiveReserveResult;

public class LiveApi {
    private com.veltavan.bxjd.network.api.LiveApi service;

    public LiveApi() {
        this.service = RetrofitClient.getInstance().createService(com.veltavan.bxjd.network.api.LiveApi.class);
    }
    /**
     * 腾讯云预约直播
     */
    public Observable<LiveBean> reserveLive(LiveUpBean bean) {
        // Reserve maps to sendLiveRequest2; the neighbouring methods map create to 1, update to 3,
        // delete to 4, start to 5, stop to 6 and query to 7. None of these seven pass through
        // RepositoryUtils.handleResponse, so callers get the raw LiveBean observable.
        return service.sendLiveRequest2(bean);
    }
    /**
     * 腾讯云创建直播
     */
    public Observable<LiveBean> createLive(LiveUpBean bean) {
        return service.sendLiveRequest1(bean);
    }
    /**
     * 腾讯云修改直播
     */
    public Observable<LiveBean> updateLive(LiveUpBean bean) {
        return service.sendLiveRequest3(bean);
    }
    /**
     * 腾讯云删除直播
     */
    public Observable<LiveBean> deleteLive(LiveUpBean bean) {
        return service.sendLiveRequest4(bean);
    }
    /**
     * 腾讯云开始直播
     */
    public Observable<LiveBean> startLive(LiveUpBean bean) {
        return service.sendLiveRequest5(bean);
    }
    /**
     * 腾讯云停止直播
     */
    public Observable<LiveBean> stopLive(LiveUpBean bean) {
        return service.sendLiveRequest6(bean);
    }
    /**
     * 腾讯云查询直播
     */
    public Observable<LiveBean> getLiveInfo(LiveUpBean bean) {
        return service.sendLiveRequest7(bean);
    }

    /**
     * 获得直播详情
     */
    public Observable<ClassroomResult> getLiveClassroom(String classId) {
        return RepositoryUtils.handleResponse(service.getLiveClassroomIndex(classId));
    }

    /**
     * 腾讯云预约课程
     */
    public Observable<LiveReserveResult> getLiveReserve(String classId) {
        // Reserves by class id through reserveClassroom and yields a LiveReserveResult.
        return RepositoryUtils.handleResponse(service.reserveClassroom(classId));
    }

    /**
     * 结束腾讯云课程
     */
    public Observable<StringResult> endLive(String classId,EndLiveUpBean bean) {
        // Forwards both the class id and the EndLiveUpBean to endLiveClass.
        return RepositoryUtils.handleResponse(service.endLiveClass(classId,bean));
    }

}
