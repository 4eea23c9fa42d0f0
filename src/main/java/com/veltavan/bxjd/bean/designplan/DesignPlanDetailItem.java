package com.veltavan.bxjd.bean.designplan;

/**
 * A product line of a plan's details (server JSON).
 */
public class DesignPlanDetailItem {

    private String productName;
    private String productPremium;
    private String guaranteeTypeName;

    public String getProductName() {
        return productName;
    }

    public String getProductPremium() {
        return productPremium;
    }

    public String getGuaranteeTypeName() {
        return guaranteeTypeName;
    }

}
