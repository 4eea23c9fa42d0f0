package com.veltavan.bxjd.network.result.workbeach;

import com.example.webdemo.result.ResponseResult;
import com.google.gson.annotations.SerializedName;
import com.veltavan.bxjd.bean.workbench.IndexProductCaseBean;

public class ProductCaseResult extends ResponseResult {
    @SerializedName("result")
    public IndexProductCaseBean data;
}
