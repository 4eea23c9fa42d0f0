/*
 * Requests a live stream address: configureAddress fills the LiveUpBean created with the instance,
 * and createRequest sends it through LiveApi.reserveLive. Action, user, group and title sit at the
 * top level of the bean, while cover, nickname, avatar and location are nested in a UserinfoBean.
 * Call configureAddress before the request is created.
 */
package com.veltavan.bxjd.network.live;

import io.reactivex.Observable;

import com.veltavan.bxjd.network.auth.TokenRefreshRequest;
import com.veltavan.bxjd.network.bean.resultbean.LiveBean;
import com.veltavan.bxjd.network.bean.uploadbean.LiveUpBean;
import com.veltavan.bxjd.network.service.LiveApi;

/**
 * 直播地址
 */
public class LiveAddressRequest extends TokenRefreshRequest<LiveBean> {

    private LiveApi api;

    private LiveUpBean request;

    public LiveAddressRequest() {
        api = new LiveApi();
        request = new LiveUpBean();
    }

    @Override
    protected Observable<LiveBean> createRequest() {
        return api.reserveLive(request);
    }

    /**
     * frontcover、nickname、headpic、stringlocation 放入 userinfo 中
     */
    public void configureAddress(String userid, String groupid, String title, String frontcover, String nickname, String headpic, String stringlocation) {
        // A new UserinfoBean is built on each call, so a second call replaces all four nested
        // fields together instead of mixing old and new values.
        LiveUpBean.UserinfoBean userinfo = new LiveUpBean.UserinfoBean();
        userinfo.setNickname(nickname);
        userinfo.setHeadpic(headpic);
        userinfo.setFrontcover(frontcover);
        userinfo.setLocation(stringlocation);

        // This action string is what sets this body apart from the other live requests that share
        // LiveUpBean.
        request.setAction("RequestLVBAddr");
        request.setUserid(userid);
        request.setGroupid(groupid);
        request.setTitle(title);
        request.setUserinfo(userinfo);
    }

}
