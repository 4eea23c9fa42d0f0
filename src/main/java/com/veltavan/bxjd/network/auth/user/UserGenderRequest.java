/*
 * Updates the user's gender: setGender stores an int in a UserBean owned by the request, and
 * createRequest submits that bean via UserService.resetUser.
 */
package com.veltavan.bxjd.network.auth.user;

import io.reactivex.Observable;

import com.veltavan.bxjd.network.auth.TokenRefreshRequest;
import com.veltavan.bxjd.network.bean.resultbean.UserBean;
import com.veltavan.bxjd.network.result.StringResult;
import com.veltavan.bxjd.network.service.UserService;

/**
 * 用户性别
 */
public class UserGenderRequest extends TokenRefreshRequest<StringResult> {
    private UserService api;
    private UserBean bean;

    public UserGenderRequest() {
        api = new UserService();
        bean = new UserBean();
    }

    public void setGender(int gender) {
        bean.setGender(gender);
    }

    /**
     * Sends the shared bean, so only the most recent setGender value reaches the server.
     */
    @Override
    protected Observable<StringResult> createRequest() {
        return api.resetUser(bean);
    }
}
