/*
 * Gson fills data with InsuranceProductItem entries from the JSON "result" array; getData returns
 * that list under its concrete element type, so callers avoid a cast.
 */
package com.veltavan.bxjd.network.result.designplan;

import com.example.webdemo.network.BaseResult;
import com.google.gson.annotations.SerializedName;
import com.veltavan.bxjd.bean.designplan.InsuranceProductItem;

import java.util.List;

public class DesignPlanProductResult extends BaseResult {
    @SerializedName("result")
    public List<InsuranceProductItem> data;

    @Override
    public List<InsuranceProductItem> getData() {
        return data;
    }
}
