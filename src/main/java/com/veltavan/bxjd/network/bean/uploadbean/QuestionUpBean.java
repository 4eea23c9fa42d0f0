/*
 * Collects a question's title, description, recommend status and topic ids through setters, with
 * no getters.
 */
package com.veltavan.bxjd.network.bean.uploadbean;

import java.util.List;

public class QuestionUpBean {
    private String title;
    private String describe;
    /**
     * Stays 0 unless setRecommendStatus is called.
     */
    private int recommendStatus;
    private List<String> topicIds;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public void setRecommendStatus(int recommendStatus) {
        this.recommendStatus = recommendStatus;
    }

    /**
     * Keeps the caller's list itself, so later changes to that list still show here.
     */
    public void setTopicIds(List<String> topicIds) {
        this.topicIds = topicIds;
    }
}
