/*
 * Describes one uploaded certificate: its type, image address and number, review status, a prompt
 * message, owner id and record id. ConsultantHomeBean uses it for both the business card and the
 * practising licence, so a change here affects both.
 */
package com.veltavan.bxjd.network.bean.resultbean;

/**
 * 证件公共类
 */

public class LicenseBean {
    /**
     * Stored as a raw string; this class gives its values no meaning.
     */
    private String authType;
    private String authenticationImage;//认证图片地址
    private String authenticationImageNo;//认证图片编号
    /**
     * A String status, so compare against "0" to "3" as strings; it is null when missing.
     */
    private String mRNAuthenticationStatus;//认证状态 0未认证，1审核中，2已认证 ,3，待发证
    private String msg;//提示语
    private String userId;//用户Id
    /**
     * Record id, separate from userId, which names the owner.
     */
    private String id;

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

    public String getAuthenticationImageNo() {
        return authenticationImageNo;
    }

    public void setAuthenticationImageNo(String authenticationImageNo) {
        this.authenticationImageNo = authenticationImageNo;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMRNAuthenticationStatus() {
        return mRNAuthenticationStatus;
    }

    public void setMRNAuthenticationStatus(String MRNAuthenticationStatus) {
        this.mRNAuthenticationStatus = MRNAuthenticationStatus;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
