/*
 * Response wrapper that Gson fills from JSON: the "result" field becomes a FreeInsuranceBean,
 * which getData hands out as a plain Object.
 */
package com.veltavan.bxjd.network.result.policy;

import com.example.webdemo.network.BaseResult;
import com.google.gson.annotations.SerializedName;
import com.veltavan.bxjd.network.bean.FreeInsuranceBean;

/**
 * 免费的保单结果
 */
public class FreeInsuranceResult extends BaseResult
{
    @SerializedName("result")
    public FreeInsuranceBean data;

    @Override
    public Object getData()
    {
        return data;
    }
}
