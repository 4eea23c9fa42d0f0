/*
 * Saves a new nickname: setNickname writes it into a UserBean owned by this request, and
 * createRequest submits that bean through UserService.saveUser.
 */
package com.veltavan.bxjd.network.auth.user;

import io.reactivex.Observable;

import com.veltavan.bxjd.network.auth.TokenRefreshRequest;
import com.veltavan.bxjd.network.bean.resultbean.UserBean;
import com.veltavan.bxjd.network.result.StringResult;
import com.veltavan.bxjd.network.service.UserService;

/**
 * 用户昵称
 */
public class NicknameRequest extends TokenRefreshRequest<StringResult> {
    private UserService api;
    private UserBean bean;

    public NicknameRequest() {
        api = new UserService();
        bean = new UserBean();
    }

    public void setNickname(String nickname) {
        bean.setNickName(nickname);
    }

    /**
     * Sends the same bean instance every time, so the latest setNickname value is what goes out.
     */
    @Override
    protected Observable<StringResult> createRequest() {
        return api.saveUser(bean);
    }
}
