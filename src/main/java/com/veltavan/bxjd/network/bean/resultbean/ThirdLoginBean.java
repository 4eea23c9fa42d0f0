/*
 * Carries the result of a third-party login: a result code, the authorisation record id, a mobile
 * number and a token.
 */
package com.veltavan.bxjd.network.bean.resultbean;

public class ThirdLoginBean {
    /**
     * An int, so an absent code reads 0; handle codes 1 and 2 before treating the result as
     * success.
     */
    private int resCode;//结果code(0约定成功,1约定失败(已有手机号),2补填手机号)
    private String thirdInfoId;//第三方授权信息id
    private String mobile;
    private TokenBean token;

    public int getResCode() {
        return resCode;
    }

    public void setResCode(int resCode) {
        this.resCode = resCode;
    }

    public String getThirdInfoId() {
        return thirdInfoId;
    }

    public void setThirdInfoId(String thirdInfoId) {
        this.thirdInfoId = thirdInfoId;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public TokenBean getToken() {
        return token;
    }

    public void setToken(TokenBean token) {
        this.token = token;
    }
}
