/*
 * Holds the three string fields of a praise upload. It has setters only, so nothing in the class
 * reads the values back.
 */
package com.veltavan.bxjd.network.bean.uploadbean;

public class PraiseUpBean {
    private String bizId;
    private String bizType;
    private String type;

    public void setBizId(String bizId) {
        this.bizId = bizId;
    }

    public void setBizType(String bizType) {
        this.bizType = bizType;
    }

    public void setType(String type) {
        this.type = type;
    }
}
