/*
 * Files a report on a piece of content. fillReportData writes the content id, content type, reason
 * and reported user's id into a ReportUpBean, and createRequest submits it through
 * ReportService.submitReport.
 */
package com.veltavan.bxjd.network.request.report;

import io.reactivex.Observable;

import com.veltavan.bxjd.network.bean.uploadbean.ReportUpBean;
import com.veltavan.bxjd.network.auth.TokenRefreshRequest;
import com.veltavan.bxjd.network.result.report.ReportResult;
import com.veltavan.bxjd.network.service.ReportService;

public class ReportRequest extends TokenRefreshRequest<ReportResult> {
    private ReportService reportService = new ReportService();
    private ReportUpBean reportData = new ReportUpBean();

    /**
     * Values are stored as given. The bean is reused, so a second call replaces all four fields
     * before the next createRequest.
     */
    public void fillReportData(String contentId, String contentType, String tipOffReason, String tipOffedUserId) {
        reportData.setContentId(contentId);
        reportData.setContentType(contentType);
        reportData.setTipOffReason(tipOffReason);
        reportData.setTipOffedUserId(tipOffedUserId);
    }

    @Override
    protected Observable<ReportResult> createRequest() {
        return reportService.submitReport(reportData);
    }

}
