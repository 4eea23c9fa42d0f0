/*
 * Gathers the data for an expert's own home page: identity, bank card state, certification status,
 * two certificate records and a list of good-at topics. Fields are filled through setters and
 * returned unchanged; nothing here validates a field or derives one field from another.
 */
package com.veltavan.bxjd.network.bean.resultbean;

import java.util.List;

public class ConsultantHomeBean {
    private String bankAddCardNo;//银行卡银行
    private String bankAuthResult;//银行卡认证结果
    /**
     * The status is a String, so comparisons must use string codes such as "1", not ints; a
     * missing value stays null, which matches none of the listed codes.
     */
    private String consultantAuthStatus;//专家认证状态,不是专家不需要展示(0:未认证|1:通过|2:拒绝|3:待发证 |4:待审核 |5:过期)
    /**
     * This class does no fallback itself; it stores whatever head address it is given.
     */
    private String consultantHead;//专家头像，专家认证通过为空情况下为基础信息个人头像
    private String consultantName;//专家姓名
    /**
     * id and userId hold separate identifiers, so one must not be used in place of the other.
     */
    private String id;//专家表Id
    private String idNo;//个人信息
    private String introduce;//人员简介
    private String localArea;//所在地
    /**
     * Pairs with localArea; update both together so the shown name and the id stay consistent.
     */
    private String localAreaId;//所在地Id
    /**
     * Shares the LicenseBean type with practisingLicense, so both certificates carry the same
     * status, image and message fields.
     */
    private LicenseBean businessCard;//名片信息
    private String userId;//专家id
    private LicenseBean practisingLicense;//执业证信息
    /**
     * Null until set; the setter keeps the caller's list reference, so later changes to that list
     * show through the getter.
     */
    private List<TopicBean> goodAtDirections;//擅长方向
    private String msg;//我的提示文字

    public String getBankAddCardNo() {
        return bankAddCardNo;
    }

    public void setBankAddCardNo(String bankAddCardNo) {
        this.bankAddCardNo = bankAddCardNo;
    }

    public String getBankAuthResult() {
        return bankAuthResult;
    }

    public void setBankAuthResult(String bankAuthResult) {
        this.bankAuthResult = bankAuthResult;
    }

    public String getConsultantAuthStatus() {
        return consultantAuthStatus;
    }

    public void setConsultantAuthStatus(String consultantAuthStatus) {
        this.consultantAuthStatus = consultantAuthStatus;
    }

    public String getConsultantHead() {
        return consultantHead;
    }

    public void setConsultantHead(String consultantHead) {
        this.consultantHead = consultantHead;
    }

    public String getConsultantName() {
        return consultantName;
    }

    public void setConsultantName(String consultantName) {
        this.consultantName = consultantName;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIdNo() {
        return idNo;
    }

    public void setIdNo(String idNo) {
        this.idNo = idNo;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public String getLocalArea() {
        return localArea;
    }

    public void setLocalArea(String localArea) {
        this.localArea = localArea;
    }

    public String getLocalAreaId() {
        return localAreaId;
    }

    public void setLocalAreaId(String localAreaId) {
        this.localAreaId = localAreaId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public LicenseBean getBusinessCard() {
        return businessCard;
    }

    public void setBusinessCard(LicenseBean businessCard) {
        this.businessCard = businessCard;
    }

    public LicenseBean getPractisingLicense() {
        return practisingLicense;
    }

    public void setPractisingLicense(LicenseBean practisingLicense) {
        this.practisingLicense = practisingLicense;
    }

    public List<TopicBean> getGoodAtDirections() {
        return goodAtDirections;
    }

    public void setGoodAtDirections(List<TopicBean> goodAtDirections) {
        this.goodAtDirections = goodAtDirections;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
