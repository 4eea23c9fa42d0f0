/*
 * Fetches the classroom list: setClassroomQuery stores one query string and createRequest passes
 * it to ClassroomApi.getClassroomList.
 */
package com.veltavan.bxjd.network.auth.classroom;

import io.reactivex.Observable;

import com.veltavan.bxjd.network.auth.TokenRefreshRequest;
import com.veltavan.bxjd.network.result.classroom.ClassroomListResult;
import com.veltavan.bxjd.network.service.ClassroomApi;

/**
 * 获取课堂列表
 */
public class ClassroomListRequest extends TokenRefreshRequest<ClassroomListResult> {

    private ClassroomApi api = new ClassroomApi();
    private String query;

    public void setClassroomQuery(String query) {
        this.query = query;
    }

    @Override
    protected Observable<ClassroomListResult> createRequest() {
        // The query is read at call time; if never set, null is passed.
        return api.getClassroomList(query);
    }
}
