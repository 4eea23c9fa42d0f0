/*
 * Carries one IntegralPersonalBean that Gson fills from the JSON "result" key of a response.
 */
package com.veltavan.bxjd.network.result.integral;

import com.example.webdemo.network.BaseResult;
import com.google.gson.annotations.SerializedName;
import com.veltavan.bxjd.network.bean.resultbean.IntegralPersonalBean;

public class IntegralPersonalResult extends BaseResult {
    @SerializedName("result")
    public IntegralPersonalBean data;

    @Override
    public IntegralPersonalBean getData() {
        // Null when the response has no "result" key.
        return data;
    }
}
