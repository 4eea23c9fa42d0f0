/*
 * Gson reads the JSON "result" array into CustomListBean entries; getData returns the field
 * itself, so changes made to the returned list show in data.
 */
package com.veltavan.bxjd.network.result.custom;

import com.example.webdemo.network.BaseResult;
import com.google.gson.annotations.SerializedName;
import com.veltavan.bxjd.network.bean.resultbean.CustomListBean;

import java.util.List;

public class CustomListResult extends BaseResult {
    @SerializedName("result")
    public List<CustomListBean> data;

    @Override
    public List<CustomListBean> getData() {
        return data;
    }
}
