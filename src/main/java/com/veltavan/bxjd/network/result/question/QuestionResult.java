/*
 * Carries a single QuestionBean that Gson fills from the JSON "result" key.
 */
package com.veltavan.bxjd.network.result.question;

import com.example.webdemo.network.BaseResult;
import com.google.gson.annotations.SerializedName;
import com.veltavan.bxjd.network.bean.resultbean.QuestionBean;

public class QuestionResult extends BaseResult {
    @SerializedName("result")
    public QuestionBean data;

    @Override
    public QuestionBean getData() {
        // Null when the response has no "result" key.
        return data;
    }
}
