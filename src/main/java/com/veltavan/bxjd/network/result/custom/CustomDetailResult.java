/*
 * Gson binds the JSON "result" object to one CustomDetailBean, and getData returns that same field
 * with its concrete type, so callers need no cast.
 */
package com.veltavan.bxjd.network.result.custom;

import com.example.webdemo.network.BaseResult;
import com.google.gson.annotations.SerializedName;
import com.veltavan.bxjd.network.bean.resultbean.CustomDetailBean;

public class CustomDetailResult extends BaseResult {
    @SerializedName("result")
    public CustomDetailBean data;

    @Override
    public CustomDetailBean getData() {
        return data;
    }
}
