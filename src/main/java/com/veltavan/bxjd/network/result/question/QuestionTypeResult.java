/*
 * Gson reads the JSON "result" array into NewestQuestionTypeBean entries, held in the public data
 * field with no getData override.
 */
package com.veltavan.bxjd.network.result.question;

import com.example.webdemo.network.BaseResult;
import com.google.gson.annotations.SerializedName;
import com.veltavan.bxjd.network.bean.resultbean.NewestQuestionTypeBean;

import java.util.List;

public class QuestionTypeResult extends BaseResult {

    @SerializedName("result")
    public List<NewestQuestionTypeBean> data;
}
