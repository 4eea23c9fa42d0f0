/*
 * Carries a list of TipBean entries that Gson parses from the JSON "result" key.
 */
package com.veltavan.bxjd.network.result.integral;

import com.example.webdemo.network.BaseResult;
import com.google.gson.annotations.SerializedName;
import com.veltavan.bxjd.network.bean.resultbean.TipBean;

import java.util.List;

public class TipsResult extends BaseResult {
    @SerializedName("result")
    public List<TipBean> data;

    @Override
    public List<TipBean> getData() {
        // Null when the response has no "result" key.
        return data;
    }
}
