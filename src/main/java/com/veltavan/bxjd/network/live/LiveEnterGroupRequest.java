/*
 * Builds the EnterGroup action body: configureEnterGroup fills the instance's LiveUpBean with
 * user, live user, group, nickname, avatar and flag, and createRequest sends it through
 * LiveApi.deleteLive.
 */
package com.veltavan.bxjd.network.live;

import io.reactivex.Observable;

import com.veltavan.bxjd.network.auth.TokenRefreshRequest;
import com.veltavan.bxjd.network.bean.resultbean.LiveBean;
import com.veltavan.bxjd.network.bean.uploadbean.LiveUpBean;
import com.veltavan.bxjd.network.service.LiveApi;

/**
 * 加入群聊请求
 */
public class LiveEnterGroupRequest extends TokenRefreshRequest<LiveBean> {

    private LiveApi api;

    private LiveUpBean request;

    public LiveEnterGroupRequest() {
        api = new LiveApi();
        request = new LiveUpBean();
    }

    @Override
    protected Observable<LiveBean> createRequest() {
        return api.deleteLive(request);
    }

    /**
     * Each call overwrites fields of the same bean, so the last call before createRequest decides
     * what is sent; unlike configureAddress, nickname and headpic go at the top level of the bean,
     * not into a UserinfoBean.
     */
    public void configureEnterGroup(String userId, String liveUserId, String groupId, String nickname, String headpic, int flag) {
        request.setAction("EnterGroup");
        request.setUserid(userId);
        request.setLiveuserid(liveUserId);
        request.setGroupid(groupId);
        request.setNickname(nickname);
        request.setHeadpic(headpic);
        request.setFlag(flag);
    }
}
