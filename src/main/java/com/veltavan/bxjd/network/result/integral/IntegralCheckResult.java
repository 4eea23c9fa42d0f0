/*
 * Carries one IntegralCheckBean that Gson parses from the JSON "result" key.
 */
package com.veltavan.bxjd.network.result.integral;

import com.example.webdemo.network.BaseResult;
import com.google.gson.annotations.SerializedName;
import com.veltavan.bxjd.network.bean.resultbean.IntegralCheckBean;

public class IntegralCheckResult extends BaseResult {
    @SerializedName("result")
    public IntegralCheckBean data;

    @Override
    public IntegralCheckBean getData() {
        // Returns the field unchanged, or null if "result" was absent.
        return data;
    }
}
