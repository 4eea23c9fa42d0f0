/*
 * Carries the list of EvaluationBean entries that Gson fills from the JSON "result" key of a
 * response.
 */
package com.veltavan.bxjd.network.result.evaluation;

import com.example.webdemo.network.BaseResult;
import com.google.gson.annotations.SerializedName;
import com.veltavan.bxjd.network.bean.resultbean.EvaluationBean;

import java.util.List;

public class EvaluationListResult extends BaseResult {
    @SerializedName("result")
    public List<EvaluationBean> data;

    @Override
    public List<EvaluationBean> getData() {
        // Null when the response has no "result" key.
        return data;
    }
}
