/*
 * Carries one PolicyDetailBean that Gson fills from the JSON "result" key.
 */
package com.veltavan.bxjd.network.result.policy;

import com.example.webdemo.network.BaseResult;
import com.google.gson.annotations.SerializedName;
import com.veltavan.bxjd.network.bean.resultbean.PolicyDetailBean;

public class PolicyDetailResult extends BaseResult {
    @SerializedName("result")
    public PolicyDetailBean data;

    @Override
    public Object getData() {
        // The return type is Object, so callers cast to PolicyDetailBean.
        return data;
    }
}
