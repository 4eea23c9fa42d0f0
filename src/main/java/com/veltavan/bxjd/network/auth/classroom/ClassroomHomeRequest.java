/*
 * Requests the current classroom through ClassroomApi.getCurrentClassroom, returning a
 * ClassroomResult like ClassroomDetailRequest; it holds no parameters, so no setup is needed
 * before createRequest runs.
 */
package com.veltavan.bxjd.network.auth.classroom;

import io.reactivex.Observable;

import com.veltavan.bxjd.network.auth.TokenRefreshRequest;
import com.veltavan.bxjd.network.result.classroom.ClassroomResult;
import com.veltavan.bxjd.network.service.ClassroomApi;

/**
 * 课堂首页当前的课堂
 */
public class ClassroomHomeRequest extends TokenRefreshRequest<ClassroomResult> {

    private ClassroomApi api = new ClassroomApi();

    @Override
    protected Observable<ClassroomResult> createRequest() {
        return api.getCurrentClassroom();
    }
}
