package com.veltavan.bxjd.bean.custom;

/**
 * A customer's plan request on the consultants' plan list (server JSON).
 */
public class CounselorCustomSchemeItem {

    private String id;
    private String userName;
    private String userAvatar;
    private String iIdentityStr;

    public String getId() {
        return id;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserAvatar() {
        return userAvatar;
    }

    public String getiIdentityStr() {
        return iIdentityStr;
    }

}
