/*
 * Filled by setters and handed whole to api.putScheme in SaveSchemeRequest.
 */
package com.veltavan.bxjd.network.bean.uploadbean;

/**
 * 顾问为某个定制提交的方案：总费用和描述
 */
public class SaveSchemeBean {
    private String customId;
    /**
     * The fee is kept as text and passed through unparsed.
     */
    private String fee;
    private String description;

    public void setCustomId(String customId) {
        this.customId = customId;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
