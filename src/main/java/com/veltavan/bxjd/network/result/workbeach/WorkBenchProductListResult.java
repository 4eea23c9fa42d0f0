/*
 * Gson response model that reads the JSON "result" array into a list of
 * ProductListAdapter.ProductItem entries held in data.
 */
package com.veltavan.bxjd.network.result.workbeach;

import com.example.webdemo.network.BaseResult;
import com.google.gson.annotations.SerializedName;
import com.veltavan.bxjd.adapter.counselor.ProductListAdapter;

import java.util.List;

public class WorkBenchProductListResult extends BaseResult {
    @SerializedName("result")
    public List<ProductListAdapter.ProductItem> data;
}
