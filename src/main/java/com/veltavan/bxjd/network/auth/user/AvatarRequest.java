/*
 * Sends an avatar update: setAvatar writes into a UserBean owned by this request, and
 * createRequest submits that bean through UserService.updateUser.
 */
package com.veltavan.bxjd.network.auth.user;

import io.reactivex.Observable;

import com.veltavan.bxjd.network.auth.TokenRefreshRequest;
import com.veltavan.bxjd.network.bean.resultbean.UserBean;
import com.veltavan.bxjd.network.result.StringResult;
import com.veltavan.bxjd.network.service.UserService;

/**
 * 用户头像
 */
public class AvatarRequest extends TokenRefreshRequest<StringResult> {
    private UserService api;
    /**
     * Created once per request and reused, so each setAvatar call overwrites the value the next
     * createRequest sends.
     */
    private UserBean bean;

    public AvatarRequest() {
        api = new UserService();
        bean = new UserBean();
    }

    public void setAvatar(String avatar) {
        bean.setAvatar(avatar);
    }

    @Override
    protected Observable<StringResult> createRequest() {
        return api.updateUser(bean);
    }
}
