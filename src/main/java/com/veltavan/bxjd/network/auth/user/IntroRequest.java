/*
 * Sends the user's introduction text: setIntro puts it into a UserBean kept by the request, and
 * createRequest hands that bean to UserService.deleteUser.
 */
package com.veltavan.bxjd.network.auth.user;

import io.reactivex.Observable;

import com.veltavan.bxjd.network.auth.TokenRefreshRequest;
import com.veltavan.bxjd.network.bean.resultbean.UserBean;
import com.veltavan.bxjd.network.result.StringResult;
import com.veltavan.bxjd.network.service.UserService;

/**
 * 用户简介
 */
public class IntroRequest extends TokenRefreshRequest<StringResult> {
    private UserService api;
    private UserBean bean;

    public IntroRequest() {
        api = new UserService();
        bean = new UserBean();
    }

    public void setIntro(String intro) {
        bean.setIntro(intro);
    }

    /**
     * Only intro is set on the bean here; other UserBean fields are left as constructed.
     */
    @Override
    protected Observable<StringResult> createRequest() {
        return api.deleteUser(bean);
    }
}
