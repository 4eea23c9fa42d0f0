/*
 * Gson binds the JSON "result" object to a ConsultantProfileBean, and getData returns it with that
 * type, or null when "result" is absent.
 */
package com.veltavan.bxjd.network.result.consultant;

import com.example.webdemo.network.BaseResult;
import com.google.gson.annotations.SerializedName;
import com.veltavan.bxjd.network.bean.resultbean.ConsultantProfileBean;

public class ConsultantProfileResult extends BaseResult {

    @SerializedName("result")
    public ConsultantProfileBean data;

    @Override
    public ConsultantProfileBean getData() {
        return data;
    }
}
