/*
 * One classroom entry parsed from JSON, with its media URLs, status, topics, creator, counts and
 * reservation state. Every field except appointment is read-only.
 */
package com.veltavan.bxjd.network.bean.resultbean;

import java.util.List;

public class ClassroomBean {
    private String id;
    private String title;
    private String description;
    private String coverImages;
    private String videoUrl;
    private String liveUrl;
    /**
     * classroomStatus is a String while liveStatus is an int, so compare the first with equals and
     * the second with ==.
     */
    private String classroomStatus;
    private int liveStatus;
    private long advTimestamp;
    /**
     * Topics arrive in two forms: topicInfos as TopicBean objects and topics as plain strings.
     */
    private List<TopicBean> topicInfos;
    private List<String> topics;
    private String createUserId;
    private UserBean createUser;
    private int commentCount;
    private PraiseBean praiseCount;
    /**
     * reservationNum is a long count and reads 0 when absent.
     */
    private long reservationNum;
    private boolean appointment;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getCoverImages() {
        return coverImages;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getLiveUrl() {
        return liveUrl;
    }

    public String getClassroomStatus() {
        return classroomStatus;
    }

    public int getLiveStatus() {
        return liveStatus;
    }

    public long getAdvTimestamp() {
        return advTimestamp;
    }

    public List<TopicBean> getTopicInfos() {
        return topicInfos;
    }

    public List<String> getTopics() {
        return topics;
    }

    public String getCreateUserId() {
        return createUserId;
    }

    public UserBean getCreateUser() {
        return createUser;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public PraiseBean getPraiseCount() {
        return praiseCount;
    }

    public long getReservationNum() {
        return reservationNum;
    }

    public boolean isAppointment() {
        return appointment;
    }

    /**
     * appointment is the only settable field, so callers can update it in place after parsing
     * without a new request.
     */
    public void setAppointment(boolean appointment) {
        this.appointment = appointment;
    }
}
