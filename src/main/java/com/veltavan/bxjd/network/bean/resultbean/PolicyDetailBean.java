/*
 * Holds the full details of one insurance policy for display: holder data, insured person, insurer
 * name, logo and phone, cost, dates, plate number, status and photo list. All fields are plain
 * values with getters and setters; nothing is parsed, formatted or checked, so dates, costs and
 * status arrive and leave as strings.
 */
package com.veltavan.bxjd.network.bean.resultbean;

import java.util.List;

public class PolicyDetailBean {
    /**
     * Kept as text in the format it was received; parse it before any date arithmetic.
     */
    private String birthDay;// 出生日期
    /**
     * Compare with startDate only after parsing, since string order need not match date order.
     */
    private String endDate;// 结束日期
    private String fullName;// 姓名
    private String gender;// 性别
    private String id;// 保单id
    private String identityCardTypeName;// 证件类型名称
    /**
     * A raw string; read it together with identityCardTypeName to know which kind of number it is.
     */
    private String identityNo;// 证件号码
    /**
     * An int, so a missing value reads 0, which is none of the three listed types; branch on it
     * with a default case.
     */
    private int insuranceTypeValue; // 主险类型值：1机动车保险 2 人身保险 3财产保险
    private String insureCompanyId; // 保险公司Id
    private String insureCompanyShortName; // 保险公司简称 PICC
    private String insureCompanyLogoImage; // 保险公司Logo图片
    private String insureCompanyPhone; // 保险公司电话
    /**
     * A string, not a number; convert it explicitly before summing or comparing costs.
     */
    private String insureCosts; // 保险费用
    private String insuredHumanName;// 被保人姓名
    private String insuredNo;// 被保险人编号
    /**
     * Free text with no format check in this class.
     */
    private String plateNo;// 车牌号码
    private String startDate;// 起始日期
    /**
     * The status codes are not defined in this class, which only passes the string through.
     */
    private String policyStatusValue;// 保单状态值

    /**
     * Null until set; the setter keeps the caller's list, so later edits to it remain visible.
     */
    private List<String> photoUrls; // 保单图片地址列表

    public String getBirthDay() {
        return birthDay;
    }

    public void setBirthDay(String birthDay) {
        this.birthDay = birthDay;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIdentityCardTypeName() {
        return identityCardTypeName;
    }

    public void setIdentityCardTypeName(String identityCardTypeName) {
        this.identityCardTypeName = identityCardTypeName;
    }

    public String getIdentityNo() {
        return identityNo;
    }

    public void setIdentityNo(String identityNo) {
        this.identityNo = identityNo;
    }

    public int getInsuranceTypeValue() {
        return insuranceTypeValue;
    }

    public void setInsuranceTypeValue(int insuranceTypeValue) {
        this.insuranceTypeValue = insuranceTypeValue;
    }

    public String getInsureCompanyId() {
        return insureCompanyId;
    }

    public void setInsureCompanyId(String insureCompanyId) {
        this.insureCompanyId = insureCompanyId;
    }

    public String getInsuredHumanName() {
        return insuredHumanName;
    }

    public void setInsuredHumanName(String insuredHumanName) {
        this.insuredHumanName = insuredHumanName;
    }

    public String getInsuredNo() {
        return insuredNo;
    }

    public void setInsuredNo(String insuredNo) {
        this.insuredNo = insuredNo;
    }

    public String getPlateNo() {
        return plateNo;
    }

    public void setPlateNo(String plateNo) {
        this.plateNo = plateNo;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    /**
     * The getters and setters below follow a different order from the field declarations; match
     * them by name, not by position.
     */
    public String getInsureCompanyShortName() {
        return insureCompanyShortName;
    }

    public void setInsureCompanyShortName(String insureCompanyShortName) {
        this.insureCompanyShortName = insureCompanyShortName;
    }

    public String getInsureCompanyPhone() {
        return insureCompanyPhone;
    }

    public void setInsureCompanyPhone(String insureCompanyPhone) {
        this.insureCompanyPhone = insureCompanyPhone;
    }

    public String getInsureCosts() {
        return insureCosts;
    }

    public void setInsureCosts(String insureCosts) {
        this.insureCosts = insureCosts;
    }

    public String getInsureCompanyLogoImage() {
        return insureCompanyLogoImage;
    }

    public void setInsureCompanyLogoImage(String insureCompanyLogoImage) {
        this.insureCompanyLogoImage = insureCompanyLogoImage;
    }

    public String getPolicyStatusValue() {
        return policyStatusValue;
    }

    public void setPolicyStatusValue(String policyStatusValue) {
        this.policyStatusValue = policyStatusValue;
    }

    public List<String> getPhotoUrls() {
        return photoUrls;
    }

    public void setPhotoUrls(List<String> photoUrls) {
        this.photoUrls = photoUrls;
    }
}
