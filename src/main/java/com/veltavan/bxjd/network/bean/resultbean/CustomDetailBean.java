/*
 * Mutable snapshot of one customer's profile, held as plain fields with getters and setters. It
 * covers budget, create time, the hCredit, hIncome and iAge values, gender, identity and social
 * security text, an array of insurance type labels, a scheme count, a score and user details.
 * Nothing is validated or computed, and every value reads back exactly as last set.
 */
package com.veltavan.bxjd.network.bean.resultbean;

/**
 * 客户快照
 */
public class CustomDetailBean {

    /**
     * Every scalar here is a String apart from schemeNum, so values such as budget, iAge or score
     * must be parsed by callers before any arithmetic; schemeNum reads as 0 when never set.
     */
    private String budget;
    private String createTime;
    private String hCredit;
    private String hIncome;
    private String iAge;
    private String genderStr;
    private String iIdentityStr;
    private String iSocialSecurityStr;
    private String[] insureTypeStr;
    private String id;
    private int schemeNum;
    private String score;
    private String userAvatar;
    private String userId;
    private String userName;

    public String getBudget() {
        return budget;
    }

    public void setBudget(String budget) {
        this.budget = budget;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    /**
     * Accessor names differ in case: getHCredit, getHIncome and getIAge capitalise the letter
     * after get, while getiIdentityStr and getiSocialSecurityStr keep it lowercase, so callers
     * must use these exact names.
     */
    public String getHCredit() {
        return hCredit;
    }

    public void setHCredit(String hCredit) {
        this.hCredit = hCredit;
    }

    public String getHIncome() {
        return hIncome;
    }

    public void setHIncome(String hIncome) {
        this.hIncome = hIncome;
    }

    public String getIAge() {
        return iAge;
    }

    public void setIAge(String iAge) {
        this.iAge = iAge;
    }

    public String getGenderStr() {
        return genderStr;
    }

    public void setGenderStr(String genderStr) {
        this.genderStr = genderStr;
    }

    public String getiIdentityStr() {
        return iIdentityStr;
    }

    public void setiIdentityStr(String iIdentityStr) {
        this.iIdentityStr = iIdentityStr;
    }

    public String getiSocialSecurityStr() {
        return iSocialSecurityStr;
    }

    public void setiSocialSecurityStr(String iSocialSecurityStr) {
        this.iSocialSecurityStr = iSocialSecurityStr;
    }

    public String[] getInsureTypeStr() {
        return insureTypeStr;
    }

    /**
     * The array reference is stored as given and the getter hands back that same array, so changes
     * a caller makes to its elements show up in this bean.
     */
    public void setInsureTypeStr(String[] insureTypeStr) {
        this.insureTypeStr = insureTypeStr;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getSchemeNum() {
        return schemeNum;
    }

    public void setSchemeNum(int schemeNum) {
        this.schemeNum = schemeNum;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getUserAvatar() {
        return userAvatar;
    }

    public void setUserAvatar(String userAvatar) {
        this.userAvatar = userAvatar;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
