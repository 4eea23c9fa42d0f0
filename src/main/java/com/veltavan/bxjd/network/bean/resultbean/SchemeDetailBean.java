/*
 * Holds one scheme's details: its id and customId, the custom user's name, the consultant's id,
 * name and avatar, a description, a fee and isUsed.
 */
package com.veltavan.bxjd.network.bean.resultbean;

public class SchemeDetailBean {
    private String id;
    private String customId;
    private String customUserName;
    private String consultantUserId;
    private String consultantUserName;
    private String consultAvatar;
    private String description;
    /**
     * fee is a String, so callers parse it before any arithmetic.
     */
    private String fee;
    /**
     * isUsed is an int rather than a boolean, so an absent value reads as 0.
     */
    private int isUsed;

    public String getId() {
        return id;
    }

    public String getCustomId() {
        return customId;
    }

    public String getCustomUserName() {
        return customUserName;
    }

    public String getConsultantUserId() {
        return consultantUserId;
    }

    public String getConsultantUserName() {
        return consultantUserName;
    }

    public String getConsultAvatar() {
        return consultAvatar;
    }

    public String getDescription() {
        return description;
    }

    public String getFee() {
        return fee;
    }

    public int getIsUsed() {
        return isUsed;
    }
}
