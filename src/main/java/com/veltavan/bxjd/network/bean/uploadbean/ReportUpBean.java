/*
 * Gathers what a report needs: the reported content's id and type, the reason, and the user being
 * reported. All four are strings set one by one.
 */
package com.veltavan.bxjd.network.bean.uploadbean;

public class ReportUpBean {
    private String contentId;
    private String contentType;
    private String tipOffReason;
    private String tipOffedUserId;

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public void setTipOffReason(String tipOffReason) {
        this.tipOffReason = tipOffReason;
    }

    public void setTipOffedUserId(String tipOffedUserId) {
        this.tipOffedUserId = tipOffedUserId;
    }
}
