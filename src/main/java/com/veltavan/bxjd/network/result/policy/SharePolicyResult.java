/*
 * Carries one SharePolicyBean that Gson fills from the JSON "result" key.
 */
package com.veltavan.bxjd.network.result.policy;

import com.example.webdemo.network.BaseResult;
import com.google.gson.annotations.SerializedName;
import com.veltavan.bxjd.network.bean.resultbean.SharePolicyBean;

public class SharePolicyResult extends BaseResult {
    @SerializedName("result")
    public SharePolicyBean data;

    @Override
    public Object getData() {
        // The return type is Object, so callers cast to SharePolicyBean.
        return data;
    }
}
