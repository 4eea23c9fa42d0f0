/*
 * Carries a token with its channel, mobile, flavor and userId outward; it only has setters, so it
 * holds just what a caller sets.
 */
package com.veltavan.bxjd.network.bean.resultbean;

public class TokenStringBean {
    private String token;
    private String channel;
    private String mobile;
    private String flavor;
    private String userId;

    public void setToken(String token) {
        this.token = token;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setFlavor(String flavor) {
        this.flavor = flavor;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
