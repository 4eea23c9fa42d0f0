package com.veltavan.bxjd.network.result.workbeach;

import com.example.webdemo.result.ResponseResult;
import com.google.gson.annotations.SerializedName;
import com.veltavan.bxjd.bean.workbench.MyIndexInfoBean;

public class MyIndexInfoResult extends ResponseResult {

    @SerializedName("result")
    public MyIndexInfoBean data;
}
