/*
 * Carries the list of QuestionBean entries that Gson fills from the JSON "result" key of a
 * response.
 */
package com.veltavan.bxjd.network.result.question;

import com.example.webdemo.network.BaseResult;
import com.google.gson.annotations.SerializedName;
import com.veltavan.bxjd.network.bean.resultbean.QuestionBean;

import java.util.List;

public class QuestionListResult extends BaseResult {
    @SerializedName("result")
    public List<QuestionBean> data;

    @Override
    public List<QuestionBean> getData() {
        // Null when the response has no "result" key.
        return data;
    }
}
