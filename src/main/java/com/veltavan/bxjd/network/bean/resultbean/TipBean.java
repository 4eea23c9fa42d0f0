/*
 * Holds one tip: a code, type and status, the word content and icon, and jump data given as
 * jumpToUrl, jumpType, jumpLocation and appJumpId.
 */
package com.veltavan.bxjd.network.bean.resultbean;

public class TipBean {
    private String code;
    /**
     * type, jumpType and status are ints, so any of them left out reads as 0.
     */
    private int type;
    private String wordContent;
    private String icon;
    private String jumpToUrl;
    private int jumpType;
    private String jumpLocation;
    private String appJumpId;
    private int status;

    public String getCode() {
        return code;
    }

    public int getType() {
        return type;
    }

    public String getWordContent() {
        return wordContent;
    }

    public String getIcon() {
        return icon;
    }

    public String getJumpToUrl() {
        return jumpToUrl;
    }

    public int getJumpType() {
        return jumpType;
    }

    public String getJumpLocation() {
        return jumpLocation;
    }

    public String getAppJumpId() {
        return appJumpId;
    }

    public int getStatus() {
        return status;
    }
}
