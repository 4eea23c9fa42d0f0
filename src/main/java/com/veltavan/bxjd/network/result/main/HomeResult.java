/*
 * Gson binds the JSON "result" object to one HomeBean, and getData returns that field under its
 * concrete HomeBean type.
 */
package com.veltavan.bxjd.network.result.main;

import com.example.webdemo.network.BaseResult;
import com.google.gson.annotations.SerializedName;
import com.veltavan.bxjd.network.bean.resultbean.HomeBean;

public class HomeResult extends BaseResult {

    @SerializedName("result")
    public HomeBean data;

    @Override
    public HomeBean getData() {
        return data;
    }
}
