/*
 * Gson binds the JSON "result" object to a ConsultantHomeBean, and getData returns it with that
 * type, or null when "result" is absent.
 */
package com.veltavan.bxjd.network.result.consultant;

import com.example.webdemo.network.BaseResult;
import com.google.gson.annotations.SerializedName;
import com.veltavan.bxjd.network.bean.resultbean.ConsultantHomeBean;

public class ConsultantHomeResult extends BaseResult {

    @SerializedName("result")
    public ConsultantHomeBean data;

    @Override
    public ConsultantHomeBean getData() {
        return data;
    }
}
