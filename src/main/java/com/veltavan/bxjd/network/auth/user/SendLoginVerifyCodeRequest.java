/*
 * Asks the server to send a login SMS code: setMobilePhone stores the number in a
 * SendLoginVerifyCodeBean, and createRequest posts that bean via UserService.sendLoginVerifyCode.
 */
package com.veltavan.bxjd.network.auth.user;

import io.reactivex.Observable;

import com.veltavan.bxjd.network.auth.TokenRefreshRequest;
import com.veltavan.bxjd.network.bean.uploadbean.SendLoginVerifyCodeBean;
import com.veltavan.bxjd.network.result.StringResult;
import com.veltavan.bxjd.network.service.UserService;

/**
 * 短信验证码
 */
public class SendLoginVerifyCodeRequest extends TokenRefreshRequest<StringResult>{
    private UserService api;
    private SendLoginVerifyCodeBean bean;

    public SendLoginVerifyCodeRequest() {
        api = new UserService();
        bean = new SendLoginVerifyCodeBean();
    }

    public void setMobilePhone(String mobilePhone) {
        bean.setMobilePhone(mobilePhone);
    }
    /**
     * The phone number must be set before this runs; the bean is reused, so repeated sends go to
     * the most recently set number.
     */
    @Override
    protected Observable<StringResult> createRequest() {
        return api.sendLoginVerifyCode(bean);
    }
}
