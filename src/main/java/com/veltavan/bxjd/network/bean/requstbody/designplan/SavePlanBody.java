/*
 * Write-only request body for CustomApi.savePlan, holding the custom id, scheme id, description
 * and the chosen product ids. It has no getters, so only the serializer reads it.
 */
package com.veltavan.bxjd.network.bean.requstbody.designplan;

import java.util.List;

public class SavePlanBody {
    private String customId;
    private String schemeId;
    private String description;
    private List<String> productIds;

    public void setCustomId(String customId) {
        this.customId = customId;
    }

    public void setSchemeId(String schemeId) {
        this.schemeId = schemeId;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Stores the caller's list itself, so changes made to it before sending are included.
     */
    public void setProductIds(List<String> productIds) {
        this.productIds = productIds;
    }
}
