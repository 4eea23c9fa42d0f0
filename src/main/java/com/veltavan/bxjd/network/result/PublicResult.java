/*
 * Gson maps the JSON "result" member onto data as a PublicBean, and getData overrides the
 * BaseResult accessor to return it typed as PublicBean.
 */
package com.veltavan.bxjd.network.result;

import com.example.webdemo.network.BaseResult;
import com.google.gson.annotations.SerializedName;
import com.veltavan.bxjd.network.bean.resultbean.PublicBean;

public class PublicResult extends BaseResult {

    @SerializedName("result")
    public PublicBean data;

    @Override
    public PublicBean getData() {
        return data;
    }
}
