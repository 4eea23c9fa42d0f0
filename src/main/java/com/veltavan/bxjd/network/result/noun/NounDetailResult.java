/*
 * Gson expects the JSON "result" value to be an array here and reads it into NounDetailBean
 * entries; getData returns that list.
 */
package com.veltavan.bxjd.network.result.noun;

import com.example.webdemo.network.BaseResult;
import com.google.gson.annotations.SerializedName;
import com.veltavan.bxjd.network.bean.resultbean.NounDetailBean;

import java.util.List;

public class NounDetailResult extends BaseResult {
    @SerializedName("result")
    public List<NounDetailBean> data;

    @Override
    public List<NounDetailBean> getData() {
        return data;
    }
}
