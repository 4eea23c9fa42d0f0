/*
 * Carries the list of TopicBean entries that Gson fills from the JSON "result" key.
 */
package com.veltavan.bxjd.network.result.topic;

import com.example.webdemo.network.BaseResult;
import com.google.gson.annotations.SerializedName;
import com.veltavan.bxjd.network.bean.resultbean.TopicBean;

import java.util.List;

public class TopicListResult extends BaseResult {
    @SerializedName("result")
    public List<TopicBean> data;

    @Override
    public List<TopicBean> getData() {
        // Null when the response has no "result" key.
        return data;
    }
}
