/*
 * Carries userId, classroomId, logo, name, rate, storeRate and time for a share request. It has
 * setters only, so each field holds what a caller last set, and any left unset stays null.
 */
package com.veltavan.bxjd.network.bean.resultbean;

public class ShareH5Bean {
    private String userId;
    private String classroomId;
    private String logo;
    private String name;
    private String rate;
    private String storeRate;
    private String time;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setClassroomId(String classroomId) {
        this.classroomId = classroomId;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public void setStoreRate(String storeRate) {
        this.storeRate = storeRate;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
