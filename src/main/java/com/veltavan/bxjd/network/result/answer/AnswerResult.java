/*
 * Binds a single AnswerBean from the JSON "result" object, and getData returns it typed as
 * AnswerBean, or null when the member is missing.
 */
package com.veltavan.bxjd.network.result.answer;

import com.example.webdemo.network.BaseResult;
import com.google.gson.annotations.SerializedName;
import com.veltavan.bxjd.network.bean.resultbean.AnswerBean;

public class AnswerResult extends BaseResult {

    @SerializedName("result")
    public AnswerBean data;

    @Override
    public AnswerBean getData() {
        return data;
    }
}
