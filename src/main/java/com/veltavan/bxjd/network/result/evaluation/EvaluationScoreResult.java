/*
 * Carries one EvaluationScoreBean that Gson fills from the JSON "result" key of a response.
 */
package com.veltavan.bxjd.network.result.evaluation;

import com.example.webdemo.network.BaseResult;
import com.google.gson.annotations.SerializedName;
import com.veltavan.bxjd.network.bean.resultbean.EvaluationScoreBean;

public class EvaluationScoreResult extends BaseResult {
    @SerializedName("result")
    public EvaluationScoreBean data;

    @Override
    public EvaluationScoreBean getData() {
        // Null when the response has no "result" key.
        return data;
    }
}
