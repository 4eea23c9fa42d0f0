/*
 * Mutable holder for one consultant's profile: identifiers, avatar, local area, free-text
 * description, four activity tallies and a display name. Each is exposed through a plain getter
 * and setter, with no checks and no derived values.
 */
package com.veltavan.bxjd.network.bean.resultbean;

public class ConsultantInfoBean {

    /**
     * id and userId are separate fields, and nothing here ties them together or checks that either
     * is set, so both read as null until assigned.
     */
    private String id;
    private String userId;
    private String avatar;
    private String localArea;
    private String description;
    /**
     * The four tallies are ints, so any that are never set read as 0 rather than null, and callers
     * cannot tell an unset count from a real zero.
     */
    private int schemeCount;
    private int consultCount;
    private int appointmentCount;
    private int usefulCount;
    private  String consultantName;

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

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getLocalArea() {
        return localArea;
    }

    public void setLocalArea(String localArea) {
        this.localArea = localArea;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getSchemeCount() {
        return schemeCount;
    }

    public void setSchemeCount(int schemeCount) {
        this.schemeCount = schemeCount;
    }

    public int getConsultCount() {
        return consultCount;
    }

    public void setConsultCount(int consultCount) {
        this.consultCount = consultCount;
    }

    public int getAppointmentCount() {
        return appointmentCount;
    }

    public void setAppointmentCount(int appointmentCount) {
        this.appointmentCount = appointmentCount;
    }

    public int getUsefulCount() {
        return usefulCount;
    }

    public void setUsefulCount(int usefulCount) {
        this.usefulCount = usefulCount;
    }

    public String getConsultantName() {
        return consultantName;
    }

    public void setConsultantName(String consultantName) {
        this.consultantName = consultantName;
    }
}
