/*
 * Holds one topic's id, title and logo; QuestionBean lists these alongside bare topic ids.
 */
package com.veltavan.bxjd.network.bean.resultbean;

public class TopicBean {
    private String id;
    private String title;
    private String logo;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getLogo() {
        return logo;
    }
}
