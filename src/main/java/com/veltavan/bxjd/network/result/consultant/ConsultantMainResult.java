/*
 * Binds one ConsultantMainBean from the JSON "result" object, while ConsultantListResult carries a
 * list of the same bean type.
 */
package com.veltavan.bxjd.network.result.consultant;

import com.example.webdemo.network.BaseResult;
import com.google.gson.annotations.SerializedName;
import com.veltavan.bxjd.network.bean.resultbean.ConsultantMainBean;

public class ConsultantMainResult extends BaseResult {

    @SerializedName("result")
    public ConsultantMainBean data;

    @Override
    public ConsultantMainBean getData() {
        return data;
    }
}
