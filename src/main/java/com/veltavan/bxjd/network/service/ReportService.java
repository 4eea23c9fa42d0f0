/*
 * Wraps ReportApi with a single call: submitReport sends a ReportUpBean to reportTipOff and
 * returns the Observable after RepositoryUtils.handleResponse has processed it. The proxy is built
 * once per instance in the constructor.
 */
package com.veltavan.bxjd.network.service;

import io.reactivex.Observable;

import com.example.webdemo.d.RepositoryUtils;
import com.example.webdemo.network.RetrofitClient;
import com.veltavan.bxjd.network.api.ReportApi;
import com.veltavan.bxjd.network.bean.uploadbean.ReportUpBean;
import com.veltavan.bxjd.network.result.report.ReportResult;

public class ReportService {

    private ReportApi reportApi;

    public ReportService() {
        reportApi = RetrofitClient.getInstance().createService(ReportApi.class);
    }

    public Observable<ReportResult> submitReport(ReportUpBean bean) {
        return RepositoryUtils.handleResponse(
                reportApi.reportTipOff(bean));
    }
}
