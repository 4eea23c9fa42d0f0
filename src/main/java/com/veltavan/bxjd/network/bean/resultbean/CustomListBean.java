/*
 * Holds one list row: an id, a user name and avatar, iIdentityStr and an int schemeNum that reads
 * 0 when absent, each read through a getter with no setter.
 */
package com.veltavan.bxjd.network.bean.resultbean;

public class CustomListBean {
    private String id;
    private String userName;
    private String userAvatar;
    private String iIdentityStr;
    private int schemeNum;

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

    public int getSchemeNum() {
        return schemeNum;
    }
}
