/*
 * Holds a guarantee type's id, display name and icon address as three mutable strings, each null
 * until its setter runs and returned by its getter as last set.
 */
package com.veltavan.bxjd.bean.custom;

public class GuaranteeTypeItem {
    private String guaranteeTypeId;
    private String guaranteeTypeName;
    private String iconUrl;

    public String getGuaranteeTypeId() {
        return guaranteeTypeId;
    }

    public void setGuaranteeTypeId(String guaranteeTypeId) {
        this.guaranteeTypeId = guaranteeTypeId;
    }

    public String getGuaranteeTypeName() {
        return guaranteeTypeName;
    }

    public void setGuaranteeTypeName(String guaranteeTypeName) {
        this.guaranteeTypeName = guaranteeTypeName;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }
}
