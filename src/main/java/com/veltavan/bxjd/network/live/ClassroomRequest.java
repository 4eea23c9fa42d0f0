/*
 * Fetches live classrooms for the signed-in user: createRequest looks up "userId" through SpUtils
 * and passes the result to LiveApi.getLiveClassroom.
 */
package com.veltavan.bxjd.network.live;

import io.reactivex.Observable;

import com.veltavan.bxjd.network.auth.TokenRefreshRequest;
import com.veltavan.bxjd.network.result.classroom.ClassroomResult;
import com.veltavan.bxjd.network.service.LiveApi;
import com.utils.SpUtils;

/**
 * 教室列表
 */
public class ClassroomRequest extends TokenRefreshRequest<ClassroomResult> {

    private LiveApi api;

    public ClassroomRequest() {
        api = new LiveApi();
    }

    @Override
    protected Observable<ClassroomResult> createRequest() {

        // Read at request time, not in the constructor, so an id stored after construction is
        // still used.
        String userId = SpUtils.getString("userId", "", "account");
        return api.getLiveClassroom(userId);
    }
}
