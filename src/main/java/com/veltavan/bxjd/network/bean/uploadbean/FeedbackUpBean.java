/*
 * Carries feedback: a contact string, the content and a list of image strings.
 */
package com.veltavan.bxjd.network.bean.uploadbean;

import java.util.List;

public class FeedbackUpBean {
    private String contact;
    private String content;
    private List<String> images;

    public void setContact(String contact) {
        this.contact = contact;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Stores the caller's list itself, not a copy.
     */
    public void setImages(List<String> images) {
        this.images = images;
    }
}
