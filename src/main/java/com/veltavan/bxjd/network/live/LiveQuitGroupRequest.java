/*
 * Leaves a live group chat: configureQuitGroup writes the QuitGroup action with user, live user,
 * group and flag into the instance's LiveUpBean, and createRequest sends it through
 * LiveApi.startLive.
 */
package com.veltavan.bxjd.network.live;

import io.reactivex.Observable;

import com.veltavan.bxjd.network.auth.TokenRefreshRequest;
import com.veltavan.bxjd.network.bean.resultbean.LiveBean;
import com.veltavan.bxjd.network.bean.uploadbean.LiveUpBean;
import com.veltavan.bxjd.network.service.LiveApi;

/**
 * 退出聊天
 */
public class LiveQuitGroupRequest extends TokenRefreshRequest<LiveBean> {

    private LiveApi api;

    private LiveUpBean request;

    public LiveQuitGroupRequest() {
        api = new LiveApi();
        request = new LiveUpBean();
    }

    @Override
    protected Observable<LiveBean> createRequest() {
        return api.startLive(request);
    }

    /**
     * Mirrors configureEnterGroup but sets no nickname or headpic; call it before the request is
     * created.
     */
    public void configureQuitGroup(String userId, String liveUserId, String groupId, int flag) {
        request.setAction("QuitGroup");
        request.setUserid(userId);
        request.setLiveuserid(liveUserId);
        request.setGroupid(groupId);
        request.setFlag(flag);
    }
}
