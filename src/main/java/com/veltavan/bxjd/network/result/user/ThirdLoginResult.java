/*
 * Carries one ThirdLoginBean that Gson fills from the JSON "result" key.
 */
package com.veltavan.bxjd.network.result.user;

import com.example.webdemo.network.BaseResult;
import com.google.gson.annotations.SerializedName;
import com.veltavan.bxjd.network.bean.resultbean.ThirdLoginBean;

public class ThirdLoginResult extends BaseResult {
    @SerializedName("result")
    public ThirdLoginBean data;

    @Override
    public ThirdLoginBean getData() {
        // Null when the response has no "result" key.
        return data;
    }
}
