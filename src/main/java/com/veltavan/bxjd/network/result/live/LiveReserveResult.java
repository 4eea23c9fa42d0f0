/*
 * Carries one LiveReserveBean that Gson fills from the JSON "result" key of a response.
 */
package com.veltavan.bxjd.network.result.live;

import com.example.webdemo.network.BaseResult;
import com.google.gson.annotations.SerializedName;
import com.veltavan.bxjd.network.bean.resultbean.LiveReserveBean;

public class LiveReserveResult extends BaseResult {
    @SerializedName("result")
    public LiveReserveBean data;

    @Override
    public LiveReserveBean getData() {
        // Null when "result" is absent.
        return data;
    }
}
