/*
 * Carries one IMUserSigBean that Gson fills from the JSON "result" key.
 */
package com.veltavan.bxjd.network.result.user;

import com.example.webdemo.network.BaseResult;
import com.google.gson.annotations.SerializedName;
import com.veltavan.bxjd.network.bean.resultbean.IMUserSigBean;

public class IMUserSigResult extends BaseResult {
    @SerializedName("result")
    public IMUserSigBean data;

    @Override
    public IMUserSigBean getData() {
        // Null when the response has no "result" key.
        return data;
    }
}
