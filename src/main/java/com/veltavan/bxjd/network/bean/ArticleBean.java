/*
 * Read-only title, description and thumbnail URL of an article. With no setters, its fields are
 * filled only by reflective JSON parsing.
 */
package com.veltavan.bxjd.network.bean;

public class ArticleBean {
    private String title;
    private String description;
    private String thumbnailUrl;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }
}
