/*
 * Gson response model that maps the JSON "result" object onto a MyIndexInfoBean held in data.
 */
package com.veltavan.bxjd.network.result.workbeach;

import com.example.webdemo.network.BaseResult;
import com.google.gson.annotations.SerializedName;
import com.veltavan.bxjd.bean.workbench.MyIndexInfoBean;

public class MyIndexInfoResult extends BaseResult {

    @SerializedName("result")
    public MyIndexInfoBean data;
}
