/*
 * Fetches one classroom: setClassroomId stores the id and createRequest passes it to
 * ClassroomApi.getClassroom.
 */
package com.veltavan.bxjd.network.auth.classroom;

import io.reactivex.Observable;

import com.veltavan.bxjd.network.auth.TokenRefreshRequest;
import com.veltavan.bxjd.network.result.classroom.ClassroomResult;
import com.veltavan.bxjd.network.service.ClassroomApi;

/**
 * 获取课堂详情
 */
public class ClassroomDetailRequest extends TokenRefreshRequest<ClassroomResult> {

    private ClassroomApi api = new ClassroomApi();
    private String classroomId;

    public void setClassroomId(String classroomId) {
        this.classroomId = classroomId;
    }

    @Override
    protected Observable<ClassroomResult> createRequest() {
        // The id is read at call time, so setClassroomId must run first or null is passed.
        return api.getClassroom(classroomId);
    }
}
