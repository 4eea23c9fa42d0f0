/*
 * Holds the access_token, refresh_token and token_type strings, read through getters that keep the
 * underscore names.
 */
package com.veltavan.bxjd.network.bean.resultbean;

public class TokenBean {
    private String access_token;
    private String refresh_token;
    private String token_type;

    public String getAccess_token() {
        return access_token;
    }

    public String getRefresh_token() {
        return refresh_token;
    }

    public String getToken_type() {
        return token_type;
    }
}
