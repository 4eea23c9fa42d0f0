/*
 * Gson reads the JSON "result" array into RecommendCityItem entries from the location bean
 * package, held in the public data field.
 */
package com.veltavan.bxjd.network.result.custom;

import com.example.webdemo.network.BaseResult;
import com.google.gson.annotations.SerializedName;
import com.veltavan.bxjd.bean.location.RecommendCityItem;

import java.util.List;

public class RecommendCityResult extends BaseResult {
    @SerializedName("result")
    public List<RecommendCityItem> data;
}
