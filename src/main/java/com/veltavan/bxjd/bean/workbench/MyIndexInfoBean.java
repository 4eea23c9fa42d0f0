/*
 * Holds one profile record of string fields plus an online start time and status, each private
 * with a plain getter and setter and no validation. Strings default to null, while onlineStartTime
 * and onlineStatus default to 0, so a reader cannot tell an unset numeric value from an explicit
 * zero.
 */
package com.veltavan.bxjd.bean.workbench;

public class MyIndexInfoBean {
    /**
     * Both ids are strings; nothing here ties userId to id or checks either for null or emptiness.
     */
    private String id;
    private String userId;
    /**
     * 工作经验
     */
    private String experience;
    /**
     * 擅长方向
     */
    private String goodAtDirection;
    /**
     * 任职公司
     */
    private String inauguralCompany;
    /**
     * 服务过的客户
     */
    private String serviceCustomer;
    /**
     * 其他介绍
     */
    private String otherInfo;


    /**
     * 在线开始时间
     */
    private long onlineStartTime;


    /**
     * 在线状态
     */
    private int onlineStatus;
    /**
     * Returns the raw int; the class defines no constants or range check for its values.
     */
    public int getOnlineStatus() {
        return onlineStatus;
    }

    public void setOnlineStatus(int onlineStatus) {
        this.onlineStatus = onlineStatus;
    }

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

    public String getExperience() {
        return experience;
    }

    public void setExperience(String experience) {
        this.experience = experience;
    }

    public String getGoodAtDirection() {
        return goodAtDirection;
    }

    public void setGoodAtDirection(String goodAtDirection) {
        this.goodAtDirection = goodAtDirection;
    }

    public String getInauguralCompany() {
        return inauguralCompany;
    }

    public void setInauguralCompany(String inauguralCompany) {
        this.inauguralCompany = inauguralCompany;
    }

    public String getServiceCustomer() {
        return serviceCustomer;
    }

    public void setServiceCustomer(String serviceCustomer) {
        this.serviceCustomer = serviceCustomer;
    }

    public String getOtherInfo() {
        return otherInfo;
    }

    public void setOtherInfo(String otherInfo) {
        this.otherInfo = otherInfo;
    }

    /**
     * Returns the long exactly as stored, with no unit or time-zone conversion applied by this
     * class.
     */
    public long getOnlineStartTime() {
        return onlineStartTime;
    }

    public void setOnlineStartTime(long onlineStartTime) {
        this.onlineStartTime = onlineStartTime;
    }



}
