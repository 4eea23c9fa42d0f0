/*
 * Carries a piece of content with the subjectId and subjectType it belongs to, each set by its own
 * setter.
 */
package com.veltavan.bxjd.network.bean.uploadbean;

public class DiscussUpBean {
    private String content;
    private String subjectId;
    private String subjectType;

    public void setContent(String content) {
        this.content = content;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public void setSubjectType(String subjectType) {
        this.subjectType = subjectType;
    }
}
