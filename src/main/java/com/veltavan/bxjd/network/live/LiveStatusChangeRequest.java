/*
 * Changes a user's live status: configureStatusChange sets the ChangeStatus action, the user id
 * and an integer status on the instance's LiveUpBean, and createRequest sends that bean through
 * LiveApi.createLive.
 */
package com.veltavan.bxjd.network.live;

import io.reactivex.Observable;

import com.veltavan.bxjd.network.auth.TokenRefreshRequest;
import com.veltavan.bxjd.network.bean.resultbean.LiveBean;
import com.veltavan.bxjd.network.bean.uploadbean.LiveUpBean;
import com.veltavan.bxjd.network.service.LiveApi;

/**
 * 用户状态信息修改
 */
@SuppressWarnings("ALL")
public class LiveStatusChangeRequest extends TokenRefreshRequest<LiveBean> {

    private LiveApi api;

    private LiveUpBean request;

    public LiveStatusChangeRequest() {
        api = new LiveApi();
        request = new LiveUpBean();
    }

    @Override
    protected Observable<LiveBean> createRequest() {
        return api.createLive(request);
    }

    public void configureStatusChange(String userId, int status) {
        request.setAction("ChangeStatus");
        request.setUserid(userId);
        // The status integer is copied as given, with no range check here.
        request.setStatus(status);
    }
}
