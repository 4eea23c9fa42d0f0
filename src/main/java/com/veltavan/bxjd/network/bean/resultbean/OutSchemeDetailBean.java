/*
 * Mutable holder for the details of one past scheme. It keeps the customizer's avatar, name and
 * city, whoCustomize, the familyIncome, familyDebt, familyExponent and riskDegree fields, the
 * insured person's data, a premium budget, a list of guarantee type labels and a list of
 * InsuranceProductItem products. Every field has a plain getter and setter, and nothing is
 * computed or validated. Every scalar is a String, so numeric-looking values such as age,
 * familyIncome or premiumBudget must be parsed by callers.
 */
package com.veltavan.bxjd.network.bean.resultbean;

import com.veltavan.bxjd.bean.designplan.InsuranceProductItem;

import java.util.List;

/**
 *
 * 历史方案的详情bean
 */
public class OutSchemeDetailBean {

    private String description;
    private String customizeAvatar;
   private String customizeUserName;
    /**
     * customizeCityId and customizeCityName are set independently, and nothing keeps the id and
     * the name consistent.
     */
    private String customizeCityId;
    private String customizeCityName;
    private String whoCustomize;
    /**
     * familyIncome, familyDebt, familyExponent and riskDegree are separate strings, and no
     * accessor derives one from another.
     */
    private String familyIncome;
    private String familyDebt;
    private String familyExponent;
    private String riskDegree;
    private String insuredFullInfo;
    private String gender;
    private String age;
    /**
     * The accessors for iSocialSecurity keep the lowercase i after get or set
     * (getiSocialSecurity), matching the pattern in CustomDetailBean rather than getIAge.
     */
    private String iSocialSecurity;
    private String business;
    private String premiumBudget;
    /**
     * guaranteeTypes and products are stored and returned as the same list references, so editing
     * a returned list changes this bean; both are null until set.
     */
    private List<String> guaranteeTypes;
    private List<InsuranceProductItem> products;

    public List<InsuranceProductItem> getProducts() {
        return products;
    }

    public void setProducts(List<InsuranceProductItem> products) {
        this.products = products;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getCustomizeAvatar() {
        return customizeAvatar;
    }

    public void setCustomizeAvatar(String customizeAvatar) {
        this.customizeAvatar = customizeAvatar;
    }

    public String getCustomizeUserName() {
        return customizeUserName;
    }

    public void setCustomizeUserName(String customizeUserName) {
        this.customizeUserName = customizeUserName;
    }

    public String getCustomizeCityId() {
        return customizeCityId;
    }

    public void setCustomizeCityId(String customizeCityId) {
        this.customizeCityId = customizeCityId;
    }

    public String getCustomizeCityName() {
        return customizeCityName;
    }

    public void setCustomizeCityName(String customizeCityName) {
        this.customizeCityName = customizeCityName;
    }

    public String getWhoCustomize() {
        return whoCustomize;
    }

    public void setWhoCustomize(String whoCustomize) {
        this.whoCustomize = whoCustomize;
    }

    public String getFamilyIncome() {
        return familyIncome;
    }

    public void setFamilyIncome(String familyIncome) {
        this.familyIncome = familyIncome;
    }

    public String getFamilyDebt() {
        return familyDebt;
    }

    public void setFamilyDebt(String familyDebt) {
        this.familyDebt = familyDebt;
    }

    public String getFamilyExponent() {
        return familyExponent;
    }

    public void setFamilyExponent(String familyExponent) {
        this.familyExponent = familyExponent;
    }

    public String getRiskDegree() {
        return riskDegree;
    }

    public void setRiskDegree(String riskDegree) {
        this.riskDegree = riskDegree;
    }

    public String getInsuredFullInfo() {
        return insuredFullInfo;
    }

    public void setInsuredFullInfo(String insuredFullInfo) {
        this.insuredFullInfo = insuredFullInfo;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getiSocialSecurity() {
        return iSocialSecurity;
    }

    public void setiSocialSecurity(String iSocialSecurity) {
        this.iSocialSecurity = iSocialSecurity;
    }

    public String getBusiness() {
        return business;
    }

    public void setBusiness(String business) {
        this.business = business;
    }

    public List<String> getGuaranteeTypes() {
        return guaranteeTypes;
    }

    public void setGuaranteeTypes(List<String> guaranteeTypes) {
        this.guaranteeTypes = guaranteeTypes;
    }

    /**
     * premiumBudget is text, so a caller comparing budgets must parse it and handle null or
     * non-numeric values.
     */
    public String getPremiumBudget() {
        return premiumBudget;
    }

    public void setPremiumBudget(String premiumBudget) {
        this.premiumBudget = premiumBudget;
    }
}
