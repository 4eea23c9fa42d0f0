/*
 * Carries the list of MessageBean entries that Gson fills from the JSON "result" key of a
 * response.
 */
package com.veltavan.bxjd.network.result.message;

import com.example.webdemo.network.BaseResult;
import com.google.gson.annotations.SerializedName;
import com.veltavan.bxjd.network.bean.resultbean.MessageBean;

import java.util.List;

public class MessageListResult extends BaseResult {
    @SerializedName("result")
    public List<MessageBean> data;

    @Override
    public List<MessageBean> getData() {
        // Null when the response has no "result" key.
        return data;
    }
}
