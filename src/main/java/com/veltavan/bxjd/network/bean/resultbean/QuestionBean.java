/*
 * Holds one question: its text, display time, creator, answer count and topics, which come both as
 * bare ids and as TopicBean objects in two separate lists.
 */
package com.veltavan.bxjd.network.bean.resultbean;

import java.util.List;

public class QuestionBean {
    private String id;
    private String title;
    private String describe;
    private ShowTimestampBean showTimestamp;
    private List<String> topicIds;
    private List<TopicBean> topics;
    /**
     * An Integer rather than an int, so an absent count reads as null and callers must check
     * before unboxing.
     */
    private Integer answersAmt;
    private UserBean createUser;
    private String show_icon_tips;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescribe() {
        return describe;
    }

    public ShowTimestampBean getShowTimestamp() {
        return showTimestamp;
    }

    public List<String> getTopicIds() {
        return topicIds;
    }

    public List<TopicBean> getTopics() {
        return topics;
    }

    public Integer getAnswersAmt() {
        return answersAmt;
    }

    public UserBean getCreateUser() {
        return createUser;
    }

    public String getShow_icon_tips() {
        return show_icon_tips;
    }
}
