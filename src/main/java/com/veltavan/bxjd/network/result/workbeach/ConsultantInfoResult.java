/*
 * Gson response model that maps the JSON "result" object onto a ConsultantInfoBean, exposed
 * through the public data field.
 */
package com.veltavan.bxjd.network.result.workbeach;

import com.example.webdemo.network.BaseResult;
import com.google.gson.annotations.SerializedName;
import com.veltavan.bxjd.network.bean.resultbean.ConsultantInfoBean;

/**
 * 业务说明: 我的顾问
 */

public class ConsultantInfoResult extends BaseResult {

    @SerializedName("result")
    public ConsultantInfoBean data;
}
