/*
 * Asks HomeApi.getClassrooms for one page of classrooms filtered by type and topic, and wraps the
 * reply with RepositoryUtils.handleResponse.
 */
package com.veltavan.bxjd.network.request.classroom;

import io.reactivex.Observable;

import com.example.webdemo.d.RepositoryUtils;
import com.example.webdemo.network.RetrofitClient;
import com.veltavan.bxjd.network.api.HomeApi;
import com.veltavan.bxjd.network.auth.TokenRefreshRequest;
import com.veltavan.bxjd.network.result.classroom.ClassroomListResult;

/**
 * 按类型(1 视频，2 音频，3 直播)和话题的课堂列表(分页)
 */
public class ClassroomListRequest extends TokenRefreshRequest<ClassroomListResult> {
    private HomeApi api = RetrofitClient.getInstance().createService(HomeApi.class);
    private String type;
    private String page;
    private String topicId;

    /**
     * Takes type, then page, then topic, and the API call receives them in that same order.
     */
    public void setParams(String type, String page, String topicId) {
        this.type = type;
        this.page = page;
        this.topicId = topicId;
    }

    @Override
    protected Observable<ClassroomListResult> createRequest() {
        // Type is text, so the class comment's codes go out as "1", "2" or "3".
        return RepositoryUtils.handleResponse(api.getClassrooms(type, page, topicId));
    }
}
