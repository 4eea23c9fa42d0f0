/*
 * Mutable holder for one consultant's summary: userId, name and head image, plus four int tallies
 * for applyCount, meetCount, usefulCount and allCount, each with a plain getter and setter.
 */
package com.veltavan.bxjd.network.bean.resultbean;

public class MyCustomerBean {

    private String userId;
    private String consultantName;
    private String consultantHeadImg;
    /**
     * The tallies are independent ints that read as 0 until set. Nothing here checks that allCount
     * equals or exceeds the others, so no total should be assumed to be their sum.
     */
    private int applyCount;
    private int meetCount;
    private int usefulCount;
    private int allCount;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getConsultantName() {
        return consultantName;
    }

    public void setConsultantName(String consultantName) {
        this.consultantName = consultantName;
    }

    public String getConsultantHeadImg() {
        return consultantHeadImg;
    }

    public void setConsultantHeadImg(String consultantHeadImg) {
        this.consultantHeadImg = consultantHeadImg;
    }

    public int getApplyCount() {
        return applyCount;
    }

    public void setApplyCount(int applyCount) {
        this.applyCount = applyCount;
    }

    public int getMeetCount() {
        return meetCount;
    }

    public void setMeetCount(int meetCount) {
        this.meetCount = meetCount;
    }

    public int getUsefulCount() {
        return usefulCount;
    }

    public void setUsefulCount(int usefulCount) {
        this.usefulCount = usefulCount;
    }

    public int getAllCount() {
        return allCount;
    }

    public void setAllCount(int allCount) {
        this.allCount = allCount;
    }
}
