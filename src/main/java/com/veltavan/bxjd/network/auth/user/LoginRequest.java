/*
 * Logs in with a phone number and SMS code: setLoginInfo fills a LoginBean, adding the channel
 * read from application metadata under CHANNEL_VALUE, and createRequest sends it via
 * UserService.login.
 */
package com.veltavan.bxjd.network.auth.user;

import io.reactivex.Observable;

import com.veltavan.bxjd.BxjdApplication;
import com.veltavan.bxjd.network.auth.TokenRefreshRequest;
import com.veltavan.bxjd.network.bean.resultbean.LoginBean;
import com.veltavan.bxjd.network.result.user.LoginResult;
import com.veltavan.bxjd.network.service.UserService;
import com.utils.MetaDataUtils;

/**
 * 验证码登陆
 */
public class LoginRequest extends TokenRefreshRequest<LoginResult>{
    private UserService api;
    private LoginBean bean;

    public LoginRequest() {
        api = new UserService();
        bean = new LoginBean();
    }

    public void setLoginInfo(String mobilePhone, String verifyCode) {
        bean.setMobilePhone(mobilePhone);
        bean.setVerifyCode(verifyCode);
        // The channel is looked up each time login info is set, using the application context from
        // BxjdApplication.getInstance(), so the application instance must already exist.
        bean.setChannel(MetaDataUtils.getMetaData(BxjdApplication.getInstance().getApplicationContext(),"CHANNEL_VALUE"));
    }

    @Override
    protected Observable<LoginResult> createRequest() {
        return api.login(bean);
    }
}
