/*
 * Gson binds the JSON "result" object to one SaveProductBean; getData returns that field typed as
 * SaveProductBean, and null when the key is absent.
 */
package com.veltavan.bxjd.network.result.designplan;

import com.example.webdemo.network.BaseResult;
import com.google.gson.annotations.SerializedName;
import com.veltavan.bxjd.network.bean.resultbean.SaveProductBean;

public class SaveProductResult extends BaseResult {
    @SerializedName("result")
    public SaveProductBean data;

    @Override
    public SaveProductBean getData() {
        return data;
    }
}
