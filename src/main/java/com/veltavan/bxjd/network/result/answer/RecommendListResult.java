/*
 * Gson fills data from the JSON "result" array as RecommendBean items, and getData returns that
 * list, or null if "result" was absent.
 */
package com.veltavan.bxjd.network.result.answer;

import com.example.webdemo.network.BaseResult;
import com.google.gson.annotations.SerializedName;
import com.veltavan.bxjd.network.bean.resultbean.RecommendBean;

import java.util.List;

public class RecommendListResult extends BaseResult {

    @SerializedName("result")
    public List<RecommendBean> data;

    @Override
    public List<RecommendBean> getData() {
        return data;
    }
}
