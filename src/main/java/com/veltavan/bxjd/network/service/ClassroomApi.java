/*
 * Reads voice and live classroom data: methods call the api-package ClassroomApi built by
 * RetrofitClient and return each observable after RepositoryUtils.handleResponse, covering the
 * current voice class, class lists by type, and one class by id.
 */
package com.veltavan.bxjd.network.service;

import io.reactivex.Observable;

import com.example.webdemo.d.RepositoryUtils;
import com.example.webdemo.network.RetrofitClient;
import com.veltavan.bxjd.network.result.classroom.ClassroomListResult;
import com.veltavan.bxjd.network.result.classroom.ClassroomResult;

public class ClassroomApi {
    /**
     * Fully qualified because the wrapped interface has the same simple name as this class.
     */
    private com.veltavan.bxjd.network.api.ClassroomApi service;

    public ClassroomApi() {
        this.service = RetrofitClient.getInstance().createService(com.veltavan.bxjd.network.api.ClassroomApi.class);
    }
    /**
     * 获得当期语音课详情
     */
    public Observable<ClassroomResult> getCurrentClassroom() {
        return RepositoryUtils.handleResponse(service.getVoiceTopClassroom());
    }
    /**
     * 获得语音课或直播课列表
     */
    public Observable<ClassroomListResult> getClassroomList(String classType) {
        // classType is forwarded as a string without validation here.
        return RepositoryUtils.handleResponse(service.getClassrooms(classType));
    }
    /**
     * 获得语音课或直播课详情
     */
    public Observable<ClassroomResult> getClassroom(String classId) {
        return RepositoryUtils.handleResponse(service.getClassroom(classId));
    }
}
