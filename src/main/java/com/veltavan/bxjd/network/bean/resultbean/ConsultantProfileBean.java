/*
 * Holds four profile sections of an expert, covering practice experience, start-up history, other
 * information and served clients, each as a text paired with its own Id string. The class only
 * stores and returns them; keeping each text and its Id together is left to whoever fills the
 * bean.
 */
package com.veltavan.bxjd.network.bean.resultbean;

public class ConsultantProfileBean {
    /**
     * Each text field is followed by its matching Id field; when adding a section, keep that text
     * and Id pairing.
     */
    private String experience;//执业经历
    private String experienceId;//执业经历Id
    private String inauguralCompany;//创业历程
    private String inauguralCompanyId;//创业历程Id
    private String otherInfo;//其他信息
    private String otherInfoId;//其他信息Id
    /**
     * Plain text like the other sections; no list or structure is parsed from it.
     */
    private String serviceCustomer;//服务客户
    private String serviceCustomerId;//服务客户Id

    public String getExperience() {
        return experience;
    }

    public void setExperience(String experience) {
        this.experience = experience;
    }

    public String getExperienceId() {
        return experienceId;
    }

    public void setExperienceId(String experienceId) {
        this.experienceId = experienceId;
    }

    public String getInauguralCompany() {
        return inauguralCompany;
    }

    public void setInauguralCompany(String inauguralCompany) {
        this.inauguralCompany = inauguralCompany;
    }

    public String getInauguralCompanyId() {
        return inauguralCompanyId;
    }

    public void setInauguralCompanyId(String inauguralCompanyId) {
        this.inauguralCompanyId = inauguralCompanyId;
    }

    public String getOtherInfo() {
        return otherInfo;
    }

    public void setOtherInfo(String otherInfo) {
        this.otherInfo = otherInfo;
    }

    public String getOtherInfoId() {
        return otherInfoId;
    }

    public void setOtherInfoId(String otherInfoId) {
        this.otherInfoId = otherInfoId;
    }

    public String getServiceCustomer() {
        return serviceCustomer;
    }

    public void setServiceCustomer(String serviceCustomer) {
        this.serviceCustomer = serviceCustomer;
    }

    public String getServiceCustomerId() {
        return serviceCustomerId;
    }

    public void setServiceCustomerId(String serviceCustomerId) {
        this.serviceCustomerId = serviceCustomerId;
    }
}
