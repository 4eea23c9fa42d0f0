/*
 * Carries a list of PolicyBean entries that Gson fills from the JSON "result" key.
 */
package com.veltavan.bxjd.network.result.policy;

import com.example.webdemo.network.BaseResult;
import com.google.gson.annotations.SerializedName;
import com.veltavan.bxjd.network.bean.resultbean.PolicyBean;

import java.util.List;

public class MyPoliciesResult extends BaseResult {
    @SerializedName("result")
    public List<PolicyBean> data;

    @Override
    public Object getData() {
        // The return type is Object, so callers must cast to List<PolicyBean>.
        return data;
    }
}
