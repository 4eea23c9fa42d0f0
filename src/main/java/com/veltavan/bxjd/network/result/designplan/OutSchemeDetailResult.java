/*
 * Gson binds the JSON "result" object to a single OutSchemeDetailBean, which callers read from the
 * public data field.
 */
package com.veltavan.bxjd.network.result.designplan;

import com.example.webdemo.network.BaseResult;
import com.google.gson.annotations.SerializedName;
import com.veltavan.bxjd.network.bean.resultbean.OutSchemeDetailBean;

public class OutSchemeDetailResult extends BaseResult {
    @SerializedName("result")
    public OutSchemeDetailBean data;
}
