/*
 * Gson binds the JSON "result" object to one RecordBean, and getData returns that field typed as
 * RecordBean rather than Object.
 */
package com.veltavan.bxjd.network.result.user;

import com.example.webdemo.network.BaseResult;
import com.google.gson.annotations.SerializedName;
import com.veltavan.bxjd.network.bean.resultbean.RecordBean;

public class RecordResult extends BaseResult {


    @SerializedName("result")
    public RecordBean data;

    @Override
    public RecordBean getData() {
        return data;
    }
}
