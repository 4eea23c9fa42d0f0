/*
 * Gson response model that maps the JSON "result" object onto a MyWorkBenchBean held in data.
 */
package com.veltavan.bxjd.network.result.workbeach;

import com.example.webdemo.network.BaseResult;
import com.google.gson.annotations.SerializedName;
import com.veltavan.bxjd.network.bean.resultbean.MyWorkBenchBean;

public class MyWorkBenchResult extends BaseResult {

    @SerializedName("result")
    public MyWorkBenchBean data;
}
