package com.veltavan.bxjd.network.result.workbeach;

import com.example.webdemo.result.ResponseResult;
import com.google.gson.annotations.SerializedName;
import com.veltavan.bxjd.adapter.counselor.ProductListAdapter;

import java.util.List;

public class WorkBenchProductListResult extends ResponseResult {
    @SerializedName("result")
    public List<ProductListAdapter.ProductItem> data;
}
