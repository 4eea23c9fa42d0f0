/*
 * Wraps the single mobile phone number that a login verify code is sent to.
 */
package com.veltavan.bxjd.network.bean.uploadbean;

public class SendLoginVerifyCodeBean {
    private String mobilePhone;

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }
}
