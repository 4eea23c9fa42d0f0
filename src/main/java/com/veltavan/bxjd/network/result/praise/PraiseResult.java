/*
 * Carries one PraiseBean that Gson fills from the JSON "result" key of a response.
 */
package com.veltavan.bxjd.network.result.praise;

import com.example.webdemo.network.BaseResult;
import com.google.gson.annotations.SerializedName;
import com.veltavan.bxjd.network.bean.resultbean.PraiseBean;

public class PraiseResult extends BaseResult {
    @SerializedName("result")
    public PraiseBean data;

    @Override
    public PraiseBean getData() {
        // Null when "result" is absent.
        return data;
    }
}
