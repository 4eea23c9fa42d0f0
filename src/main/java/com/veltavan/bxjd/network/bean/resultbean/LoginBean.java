/*
 * Carries a phone number, verify code and channel outward; it has setters only, so the values it
 * holds are exactly those a caller set.
 */
package com.veltavan.bxjd.network.bean.resultbean;

public class LoginBean {
    private String mobilePhone;
    private String verifyCode;
    private String channel;

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }
}
