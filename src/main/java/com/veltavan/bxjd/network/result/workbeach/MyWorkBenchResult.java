package com.veltavan.bxjd.network.result.workbeach;

import com.example.webdemo.result.ResponseResult;
import com.google.gson.annotations.SerializedName;
import com.veltavan.bxjd.network.bean.resultbean.MyWorkBenchBean;

public class MyWorkBenchResult extends ResponseResult {

    @SerializedName("result")
    public MyWorkBenchBean data;
}
