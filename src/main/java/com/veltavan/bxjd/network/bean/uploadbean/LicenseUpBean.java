/*
 * Holds three text fields for an authentication submission: the auth type, the authentication
 * image and the authentication number. Each is stored exactly as given and stays null until its
 * setter runs.
 */
package com.veltavan.bxjd.network.bean.uploadbean;

/**
 * @package:com.veltavan.bxjd.network.bean.uploadbean
 * @description:user recognite Bean
 */

public class LicenseUpBean {
    /**
     * authType : string
     * authenticationImage : string
     * authenticationNo : string
     */

    private String authType;
    private String authenticationImage;
    private String authenticationNo;

    public String getAuthType() {
        return authType;
    }

    public void setAuthType(String authType) {
        this.authType = authType;
    }

    public String getAuthenticationImage() {
        return authenticationImage;
    }

    public void setAuthenticationImage(String authenticationImage) {
        this.authenticationImage = authenticationImage;
    }

    public String getAuthenticationNo() {
        return authenticationNo;
    }

    public void setAuthenticationNo(String authenticationNo) {
        this.authenticationNo = authenticationNo;
    }
}
