/*
 * Sends a third-party account's profile to the server: setThirdUserInfo copies the open id,
 * nickname, avatar, sex, thirdparty value and location into a ThirdUserUpBean, and createRequest
 * posts it via UserService.thirdLoginUser.
 */
package com.veltavan.bxjd.network.auth.user;

import io.reactivex.Observable;

import com.veltavan.bxjd.network.auth.TokenRefreshRequest;
import com.veltavan.bxjd.network.bean.uploadbean.ThirdUserUpBean;
import com.veltavan.bxjd.network.result.user.ThirdLoginResult;
import com.veltavan.bxjd.network.service.UserService;

/**
 * 第三方用户登录信息写入服务器
 */
public class ThirdLoginUserRequest extends TokenRefreshRequest<ThirdLoginResult>{
    private UserService api;
    private ThirdUserUpBean bean;

    public ThirdLoginUserRequest() {
        api = new UserService();
        bean = new ThirdUserUpBean();
    }

    /**
     * All eight fields are overwritten together on each call; sex is an int, so it always carries
     * a value.
     */
    public void setThirdUserInfo(String openId, String nickname, String avatar, int sex, String thirdparty, String country, String province, String city) {
        bean.setOpenId(openId);
        bean.setNickname(nickname);
        bean.setAvatar(avatar);
        bean.setSex(sex);
        bean.setThirdparty(thirdparty);
        bean.setCountry(country);
        bean.setProvince(province);
        bean.setCity(city);
    }

    @Override
    protected Observable<ThirdLoginResult> createRequest() {
        return api.thirdLoginUser(bean);
    }
}
