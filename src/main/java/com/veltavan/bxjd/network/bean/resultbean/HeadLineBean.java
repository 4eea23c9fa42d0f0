/*
 * Holds one headline entry: an id, title, image URL, content and type and status codes, plus the
 * skip, skipLocation, bizId and linkUrl fields that PopupBean also carries.
 */
package com.veltavan.bxjd.network.bean.resultbean;

public class HeadLineBean {
    private String id;
    private String title;
    private String imgUrl;
    /**
     * type, status and skip are ints, so an absent value reads as 0, which callers cannot tell
     * from a sent 0.
     */
    private int type;
    private int status;
    private int skip;
    private String skipLocation;
    private String bizId;
    private String linkUrl;
    private String content;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public int getType() {
        return type;
    }

    public int getStatus() {
        return status;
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

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getContent() {
        return content;
    }
}
