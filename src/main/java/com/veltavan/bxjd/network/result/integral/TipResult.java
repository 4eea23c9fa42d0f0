/*
 * Carries one TipBean that Gson fills from the JSON "result" key.
 */
package com.veltavan.bxjd.network.result.integral;

import com.example.webdemo.network.BaseResult;
import com.google.gson.annotations.SerializedName;
import com.veltavan.bxjd.network.bean.resultbean.TipBean;

public class TipResult extends BaseResult {
    @SerializedName("result")
    public TipBean data;

    @Override
    public TipBean getData() {
        // Null when "result" is absent.
        return data;
    }
}
