/*
 * Carries a realName, idNo and bankCardNo set by a caller; with setters only, any left unset stays
 * null.
 */
package com.veltavan.bxjd.network.bean.uploadbean;

public class AuthorityUpBean {
    private String realName;
    private String idNo;
    private String bankCardNo;

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setIdNo(String idNo) {
        this.idNo = idNo;
    }

    public void setBankCardNo(String bankCardNo) {
        this.bankCardNo = bankCardNo;
    }
}
