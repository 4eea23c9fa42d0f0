/*
 * Holds the fields of a third-party login: mobile number, third-party info id, verify code and
 * channel, each a string stored unchanged by its setter.
 */
package com.veltavan.bxjd.network.bean.uploadbean;

public class ThirdLoginUpBean {
    private String mobile;
    private String thirdInfoId;
    private String verifyCode;
    private String channel;

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setThirdInfoId(String thirdInfoId) {
        this.thirdInfoId = thirdInfoId;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }
}
