/*
 * Carries a new answer outward: the question id, content, a recommendStatus int and the topic ids.
 */
package com.veltavan.bxjd.network.bean.uploadbean;

import java.util.List;

public class AnswerUpBean {
    private String quesId;
    private String content;
    private int recommendStatus;
    private List<String> topicIds;

    public void setQuesId(String quesId) {
        this.quesId = quesId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setRecommendStatus(int recommendStatus) {
        this.recommendStatus = recommendStatus;
    }

    /**
     * Stores the caller's list itself, so later changes to that list show in this bean.
     */
    public void setTopicIds(List<String> topicIds) {
        this.topicIds = topicIds;
    }
}
