/*
 * Mutable holder for four free-text consultant profile fields, each with a plain getter and
 * setter; nothing validates or defaults them, so any field never set stays null.
 */
package com.veltavan.bxjd.network.bean.uploadbean;

/**
 * @package:com.veltavan.bxjd.network.bean.uploadbean
 * @description:Consultant profile updtae Bean
 */

public class ConsultantProfileUpBean {

    /**
     * experience : string
     * inauguralCompany : string
     * otherInfo : string
     * serviceCustomer : string
     */

    private String experience;
    /**
     * Field names match the keys listed in the comment above; renaming one breaks that match.
     */
    private String inauguralCompany;
    private String otherInfo;
    private String serviceCustomer;

    public String getExperience() {
        return experience;
    }

    public void setExperience(String experience) {
        this.experience = experience;
    }

    public String getInauguralCompany() {
        return inauguralCompany;
    }

    public void setInauguralCompany(String inauguralCompany) {
        this.inauguralCompany = inauguralCompany;
    }

    public String getOtherInfo() {
        return otherInfo;
    }

    public void setOtherInfo(String otherInfo) {
        this.otherInfo = otherInfo;
    }

    public String getServiceCustomer() {
        return serviceCustomer;
    }

    public void setServiceCustomer(String serviceCustomer) {
        this.serviceCustomer = serviceCustomer;
    }
}
