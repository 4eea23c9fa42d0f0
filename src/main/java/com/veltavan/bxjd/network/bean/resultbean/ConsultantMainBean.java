/*
 * Describes one expert as shown in listings: name, avatars, area, certification state, answer and
 * useful counts, online state and good-at topics. Each member is a stored value with a getter and
 * setter, and no method reads another field.
 */
package com.veltavan.bxjd.network.bean.resultbean;

import java.util.List;

public class ConsultantMainBean {

    /**
     * A primitive int, so an absent count reads as 0 rather than null; usefulCount behaves the
     * same way.
     */
    private int answerCount;//回答数量
    /**
     * Held as a String, as in ConsultantHomeBean, so compare it against string codes.
     */
    private String consultantAuthStatus;//认证状态
    /**
     * Two head fields coexist; pick consultantHead or consultantHeadImg explicitly, since this
     * class never falls back from one to the other.
     */
    private String consultantHead;//姓名头像
    private String consultantHeadImg;//专家头像
    private String consultantName;//专家姓名
    private String id;//专家id
    private String introduce;//个人介绍
    private String localArea;//地区
    private String userId;//用户id
    private int usefulCount;//有用数量

    /**
     * An unset value stays 0, which is none of the three listed states, so code that branches on
     * it needs a default case.
     */
    private int onlineStatus;// 1：在线预约 2：在线咨询 3：直播预约
    /**
     * Stored as a raw long with no unit conversion; for any status other than 2 it carries no
     * meaning, and it reads 0 when absent.
     */
    private long onlineStartTime;// 在线咨询开始时间(onlineStatus == 2时才有)

    /**
     * Null until set; the setter keeps the given list reference.
     */
    private List<TopicBean> goodAtDirections; // 擅长方向列表

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getConsultantHead() {
        return consultantHead;
    }

    public void setConsultantHead(String consultantHead) {
        this.consultantHead = consultantHead;
    }

    public String getConsultantHeadImg() {
        return consultantHeadImg;
    }

    public void setConsultantHeadImg(String consultantHeadImg) {
        this.consultantHeadImg = consultantHeadImg;
    }

    public String getConsultantName() {
        return consultantName;
    }

    public void setConsultantName(String consultantName) {
        this.consultantName = consultantName;
    }

    public String getLocalArea() {
        return localArea;
    }

    public void setLocalArea(String localArea) {
        this.localArea = localArea;
    }

    public String getConsultantAuthStatus() {
        return consultantAuthStatus;
    }

    public void setConsultantAuthStatus(String consultantAuthStatus) {
        this.consultantAuthStatus = consultantAuthStatus;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public int getAnswerCount() {
        return answerCount;
    }

    public void setAnswerCount(int answerCount) {
        this.answerCount = answerCount;
    }

    public int getUsefulCount() {
        return usefulCount;
    }

    public void setUsefulCount(int usefulCount) {
        this.usefulCount = usefulCount;
    }

    public int getOnlineStatus() {
        return onlineStatus;
    }

    public void setOnlineStatus(int onlineStatus) {
        this.onlineStatus = onlineStatus;
    }

    public long getOnlineStartTime() {
        return onlineStartTime;
    }

    public void setOnlineStartTime(long onlineStartTime) {
        this.onlineStartTime = onlineStartTime;
    }

    public List<TopicBean> getGoodAtDirections() {
        return goodAtDirections;
    }

    public void setGoodAtDirections(List<TopicBean> goodAtDirections) {
        this.goodAtDirections = goodAtDirections;
    }
}
