/*
 * Carries one ReportBean that Gson fills from the JSON "result" key.
 */
package com.veltavan.bxjd.network.result.report;

import com.example.webdemo.network.BaseResult;
import com.google.gson.annotations.SerializedName;
import com.veltavan.bxjd.network.bean.resultbean.ReportBean;

public class ReportResult extends BaseResult {
    @SerializedName("result")
    public ReportBean data;

    @Override
    public ReportBean getData() {
        // Null when the response has no "result" key.
        return data;
    }
}
