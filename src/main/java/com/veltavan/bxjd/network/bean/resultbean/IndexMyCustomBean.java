/*
 * Mutable holder for one customer entry: an id, a scheme count as text, arrays of consultant
 * images and insurance types, and an identity string. getType is the only computed accessor, and
 * it builds display text from insureType on each call.
 */
package com.veltavan.bxjd.network.bean.resultbean;

public class IndexMyCustomBean {

    private String customerId;
    private String schemeCount;
    private String[] consultantImages;
    private String[] insureType;
    private String identity;

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    /**
     * 各保险类型后接一个空格拼成的字符串
     */
    public String getType() {
        // For example, {"A","B"} gives "A B " with a trailing space, and a null or empty array
        // gives "". A null element is appended as the text null, so {"A",null} gives "A null ".
        StringBuffer buffer = new StringBuffer();
        buffer.append("");
        if (insureType != null) {
            for (int i = 0; i < insureType.length; i++) {
                buffer.append(insureType[i]);
                buffer.append(" ");
            }
        }
        return buffer.toString();
    }

    public String getSchemeCount() {
        return schemeCount;
    }

    public void setSchemeCount(String schemeCount) {
        this.schemeCount = schemeCount;
    }

    public String[] getConsultantImages() {
        return consultantImages;
    }

    public void setConsultantImages(String[] consultantImages) {
        this.consultantImages = consultantImages;
    }

    public String[] getInsureType() {
        return insureType;
    }

    public void setInsureType(String[] insureType) {
        this.insureType = insureType;
    }


    public String getIdentity() {
        return identity;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }
}
