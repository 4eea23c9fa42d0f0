/*
 * Carries the list of IntegralBean entries that Gson fills from the JSON "result" key of a
 * response.
 */
package com.veltavan.bxjd.network.result.integral;

import com.example.webdemo.network.BaseResult;
import com.google.gson.annotations.SerializedName;
import com.veltavan.bxjd.network.bean.resultbean.IntegralBean;

import java.util.List;

public class IntegralListResult extends BaseResult {
    @SerializedName("result")
    public List<IntegralBean> data;

    @Override
    public List<IntegralBean> getData() {
        // Null when the response has no "result" key.
        return data;
    }
}
