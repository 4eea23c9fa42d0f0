/*
 * Gson fills data from the JSON "result" array as AnswerBean items, and getData returns that list,
 * or null if "result" was absent.
 */
package com.veltavan.bxjd.network.result.answer;

import com.example.webdemo.network.BaseResult;
import com.google.gson.annotations.SerializedName;
import com.veltavan.bxjd.network.bean.resultbean.AnswerBean;

import java.util.List;

public class AnswerListResult extends BaseResult {

    @SerializedName("result")
    public List<AnswerBean> data;

    @Override
    public List<AnswerBean> getData() {
        return data;
    }
}
