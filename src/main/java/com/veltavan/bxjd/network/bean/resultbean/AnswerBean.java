/*
 * Read-only data for one answer parsed from JSON. It holds the question it answers (quesId,
 * quesTitle, quesDescribe), its text in plain and HTML form, the author, images, topics, counts
 * and the top and recommend flags.
 */
package com.veltavan.bxjd.network.bean.resultbean;

import java.util.List;

public class AnswerBean {
    private String id;
    private String quesId;
    private String quesTitle;
    private String quesDescribe;
    private String content;
    private String contentHtml;
    private ShowTimestampBean showTimestamp;
    /**
     * topStatus and recommendStatus are ints kept as the server sends them, and they read 0 when
     * absent.
     */
    private int topStatus;
    private int recommendStatus;
    private UserBean createUser;
    /**
     * imgUrls and topics stay null when the reply lacks them, so check for null before iterating.
     */
    private List<String> imgUrls;
    private List<TopicBean> topics;
    private int commentCount;
    /**
     * praiseCount is a PraiseBean object, not a number like commentCount.
     */
    private PraiseBean praiseCount;

    public String getId() {
        return id;
    }

    public String getQuesId() {
        return quesId;
    }

    public String getQuesTitle() {
        return quesTitle;
    }

    public String getQuesDescribe() {
        return quesDescribe;
    }

    public String getContent() {
        return content;
    }

    public String getContentHtml() {
        return contentHtml;
    }

    public ShowTimestampBean getShowTimestamp() {
        return showTimestamp;
    }

    public int getTopStatus() {
        return topStatus;
    }

    public int getRecommendStatus() {
        return recommendStatus;
    }

    public UserBean getCreateUser() {
        return createUser;
    }

    public List<String> getImgUrls() {
        return imgUrls;
    }

    public List<TopicBean> getTopics() {
        return topics;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public PraiseBean getPraiseCount() {
        return praiseCount;
    }
}
