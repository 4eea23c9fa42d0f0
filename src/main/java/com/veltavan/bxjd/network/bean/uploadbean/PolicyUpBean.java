/*
 * Carries a new policy outward: start and end dates, company id, type and attribute values, cost,
 * insured number, full name, identity number, plate number and photo URLs. All values are Strings
 * or a String list, so dates and costs stay in whatever text the caller sets. Compared with
 * PolicyBean, the company goes by id only, and type and attribute go by their value strings.
 */
package com.veltavan.bxjd.network.bean.uploadbean;

import java.util.List;

public class PolicyUpBean {
    private String startDate;
    private String endDate;
    private String insureCompanyId;
    private String insuranceTypeValue;
    private String insureCosts;
    private String insuranceAttributeValue;
    private String insuredNo;
    private String fullName;
    private String identityNo;
    private String plateNo;
    private List<String> photoUrls;

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setInsureCompanyId(String insureCompanyId) {
        this.insureCompanyId = insureCompanyId;
    }

    public void setInsuranceTypeValue(String insuranceTypeValue) {
        this.insuranceTypeValue = insuranceTypeValue;
    }

    public void setInsureCosts(String insureCosts) {
        this.insureCosts = insureCosts;
    }

    public void setInsuranceAttributeValue(String insuranceAttributeValue) {
        this.insuranceAttributeValue = insuranceAttributeValue;
    }

    public void setInsuredNo(String insuredNo) {
        this.insuredNo = insuredNo;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setIdentityNo(String identityNo) {
        this.identityNo = identityNo;
    }

    public void setPlateNo(String plateNo) {
        this.plateNo = plateNo;
    }

    /**
     * Stores the caller's list itself, not a copy.
     */
    public void setPhotoUrls(List<String> photoUrls) {
        this.photoUrls = photoUrls;
    }
}
