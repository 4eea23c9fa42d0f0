package com.veltavan.bxjd.network.bean.resultbean;

/**
 * Holds one popup: an id, an image URL, and the linkUrl, skip, skipLocation and bizId fields that
 * HeadLineBean also has, with skip an int that reads 0 when absent.
 */
public class PopupBean {
    private String id;
    private String imgUrl;
    private String linkUrl;
    private int skip;
    private String skipLocation;
    private String bizId;

    public String getId() {
        return id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public int getSkip() {
        return skip;
    }

    public String getSkipLocation() {
        return skipLocation;
    }

    public String getBizId() {
        return bizId;
    }
}
