/*
 * Declares one Retrofit call that submits a report.
 */
package com.veltavan.bxjd.network.api;

import io.reactivex.Observable;

import com.veltavan.bxjd.network.bean.uploadbean.ReportUpBean;
import com.veltavan.bxjd.network.result.report.ReportResult;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The report bean is serialized as the request body, and the reply decodes to ReportResult.
 */
public interface ReportApi {

    /**
     * 提交举报
     *
     * @param upBean
     * @return
     */
    @POST("/jiadao/api/tipOffHistory")
    Observable<ReportResult> reportTipOff(@Body ReportUpBean upBean);
}
