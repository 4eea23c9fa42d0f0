/*
 * Carries one AskTypeBean that Gson fills from the JSON "result" key.
 */
package com.veltavan.bxjd.network.result.question;

import com.example.webdemo.network.BaseResult;
import com.google.gson.annotations.SerializedName;
import com.veltavan.bxjd.network.bean.resultbean.AskTypeBean;

public class AskTypeResult extends BaseResult {
    @SerializedName("result")
    public AskTypeBean data;

    @Override
    public AskTypeBean getData() {
        // Null when the response has no "result" key.
        return data;
    }
}
