/*
 * Gson response model that maps the JSON "result" object onto an IndexProductCaseBean held in
 * data.
 */
package com.veltavan.bxjd.network.result.workbeach;

import com.example.webdemo.network.BaseResult;
import com.google.gson.annotations.SerializedName;
import com.veltavan.bxjd.bean.workbench.IndexProductCaseBean;

public class ProductCaseResult extends BaseResult {
    @SerializedName("result")
    public IndexProductCaseBean data;
}
