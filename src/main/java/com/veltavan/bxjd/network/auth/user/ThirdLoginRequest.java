/*
 * Performs a third-party login with a mobile number and verify code: setThirdLoginInfo fills a
 * ThirdLoginUpBean with the phone, third-party info id, code and app channel, and createRequest
 * sends it through UserService.thirdLogin.
 */
package com.veltavan.bxjd.network.auth.user;

import io.reactivex.Observable;

import com.veltavan.bxjd.BxjdApplication;
import com.veltavan.bxjd.network.auth.TokenRefreshRequest;
import com.veltavan.bxjd.network.bean.uploadbean.ThirdLoginUpBean;
import com.veltavan.bxjd.network.result.user.LoginResult;
import com.veltavan.bxjd.network.service.UserService;
import com.utils.MetaDataUtils;

public class ThirdLoginRequest extends TokenRefreshRequest<LoginResult>{
    private UserService api;
    private ThirdLoginUpBean bean;

    public ThirdLoginRequest() {
        api = new UserService();
        bean = new ThirdLoginUpBean();
    }

    public void setThirdLoginInfo(String mobile, String thirdInfoId, String verifyCode) {
        bean.setMobile(mobile);
        bean.setThirdInfoId(thirdInfoId);
        bean.setVerifyCode(verifyCode);
        // Channel comes from the CHANNEL_VALUE application metadata, read through
        // BxjdApplication's context at the moment this setter runs.
        bean.setChannel(MetaDataUtils.getMetaData(BxjdApplication.getInstance().getApplicationContext(),"CHANNEL_VALUE"));
    }

    @Override
    protected Observable<LoginResult> createRequest() {
        return api.thirdLogin(bean);
    }
}
