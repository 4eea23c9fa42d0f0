/*
 * A banner slot parsed from JSON, holding an image, title, position, link and a
 * gotoType/gotoLocation/bizId navigation target. It has no setters.
 */
package com.veltavan.bxjd.network.bean.resultbean;

public class BannerBean {
    private String id;
    private String title;
    private String advPosition;
    private String advImage;
    private String linkUrl;
    /**
     * advIsLogin is an int flag kept as sent, and it reads 0 when the JSON omits it.
     */
    private int advIsLogin;
    private String gotoType;
    private String gotoLocation;
    private String bizId;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getAdvPosition() {
        return advPosition;
    }

    public String getAdvImage() {
        return advImage;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public int getAdvIsLogin() {
        return advIsLogin;
    }

    public String getGotoType() {
        return gotoType;
    }

    public String getGotoLocation() {
        return gotoLocation;
    }

    public String getBizId() {
        return bizId;
    }
}
