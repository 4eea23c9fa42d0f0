/*
 * Carries an insure type name and code as two mutable strings, null until set; its simple name
 * matches the custom package's GuaranteeTypeItem, so imports must pick the right one.
 */
package com.veltavan.bxjd.bean.designplan;

public class GuaranteeTypeItem {

    private String insureTypeName;
    private String insureTypeCode;

    public String getInsureTypeName() {
        return insureTypeName;
    }

    public void setInsureTypeName(String insureTypeName) {
        this.insureTypeName = insureTypeName;
    }

    public String getInsureTypeCode() {
        return insureTypeCode;
    }

    public void setInsureTypeCode(String insureTypeCode) {
        this.insureTypeCode = insureTypeCode;
    }
}
