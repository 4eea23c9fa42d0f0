/*
 * Write-only request body for CustomApi.saveProduct, holding a product's name, company, insurance
 * type, premium, introduction and purchase link, plus an optional id.
 */
package com.veltavan.bxjd.network.bean.requstbody.designplan;

public class SaveProductBody {
    /**
     * Per the saveProduct endpoint, leave id unset to add a new product; setting it changes the
     * premium of that existing product.
     */
    private String id;
    private String productName;
    private String companyId;
    private String companyName;
    /**
     * An int, so it is 0 when never set, unlike the String fields, which stay null.
     */
    private int insureType;
    /**
     * The premium is kept as a String and passed on exactly as the caller gives it.
     */
    private String insuranceFee;
    private String introduction;
    private String purchaseLink;

    public void setId(String id) {
        this.id = id;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setInsureType(int insureType) {
        this.insureType = insureType;
    }

    public void setInsuranceFee(String insuranceFee) {
        this.insuranceFee = insuranceFee;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public void setPurchaseLink(String purchaseLink) {
        this.purchaseLink = purchaseLink;
    }
}
