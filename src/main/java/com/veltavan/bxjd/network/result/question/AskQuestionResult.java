/*
 * Carries the list of AskQuestionBean entries that Gson fills from the JSON "result" key of a
 * response.
 */
package com.veltavan.bxjd.network.result.question;

import com.example.webdemo.network.BaseResult;
import com.google.gson.annotations.SerializedName;
import com.veltavan.bxjd.network.bean.resultbean.AskQuestionBean;

import java.util.List;

public class AskQuestionResult extends BaseResult {
    @SerializedName("result")
    public List<AskQuestionBean> data;

    @Override
    public List<AskQuestionBean> getData() {
        // Null when the response has no "result" key.
        return data;
    }
}
