/*
 * A write-only holder of two string ids: each stays null until its setter runs, and the class has
 * no getter to read them back.
 */
package com.veltavan.bxjd.data.request.body;

/**
 * 请求方案详情：定制id，已存方案时带方案id
 */
public class PlanDetailBody {
    private String customId;
    private String schemeId;

    public void setCustomId(String customId) {
        this.customId = customId;
    }

    public void setSchemeId(String schemeId) {
        this.schemeId = schemeId;
    }
}
