/*
 * Carries one MessageCountBean that Gson fills from the JSON "result" key of a response.
 */
package com.veltavan.bxjd.network.result.message;

import com.example.webdemo.network.BaseResult;
import com.google.gson.annotations.SerializedName;
import com.veltavan.bxjd.network.bean.resultbean.MessageCountBean;

public class MessageCountResult extends BaseResult {
    @SerializedName("result")
    public MessageCountBean data;

    @Override
    public MessageCountBean getData() {
        // Null when "result" is absent.
        return data;
    }
}
