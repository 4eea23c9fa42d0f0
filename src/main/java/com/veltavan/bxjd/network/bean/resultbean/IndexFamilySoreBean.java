/*
 * Holds a familyName, an avatar and a value named sore, all Strings with plain getters and
 * setters; sore is text, so any numeric use needs parsing.
 */
package com.veltavan.bxjd.network.bean.resultbean;

public class IndexFamilySoreBean {

    private String familyName;
    private String sore;
    private String avatar;

    public String getFamilyName() {
        return familyName;
    }

    public void setFamilyName(String familyName) {
        this.familyName = familyName;
    }

    public String getSore() {
        return sore;
    }

    public void setSore(String sore) {
        this.sore = sore;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
