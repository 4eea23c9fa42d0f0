/*
 * Carries one PolicyBean that Gson fills from the JSON "result" key.
 */
package com.veltavan.bxjd.network.result.policy;

import com.example.webdemo.network.BaseResult;
import com.google.gson.annotations.SerializedName;
import com.veltavan.bxjd.network.bean.resultbean.PolicyBean;

public class PolicyResult extends BaseResult {
    @SerializedName("result")
    public PolicyBean data;

    @Override
    public Object getData() {
        // The return type is Object, so callers cast to PolicyBean.
        return data;
    }
}
