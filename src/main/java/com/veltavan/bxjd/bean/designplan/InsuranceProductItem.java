package com.veltavan.bxjd.bean.designplan;

/**
 * A product chosen for a plan, with the premium the consultant puts in (server JSON).
 */
public class InsuranceProductItem {

    private String productId;
    private String productName;
    private String productPremium;
    private String guaranteeTypeName;

    public String getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductPremium() {
        return productPremium;
    }

    public void setProductPremium(String productPremium) {
        this.productPremium = productPremium;
    }

    public String getGuaranteeTypeName() {
        return guaranteeTypeName;
    }
}
