/*
 * Gson binds the JSON "result" object to one SchemeDetailBean; getData returns that field typed as
 * SchemeDetailBean, so callers need no cast.
 */
package com.veltavan.bxjd.network.result.custom;

import com.example.webdemo.network.BaseResult;
import com.google.gson.annotations.SerializedName;
import com.veltavan.bxjd.network.bean.resultbean.SchemeDetailBean;

public class SchemeDetailResult extends BaseResult {
    @SerializedName("result")
    public SchemeDetailBean data;


    @Override
    public SchemeDetailBean getData() {
        return data;
    }
}
