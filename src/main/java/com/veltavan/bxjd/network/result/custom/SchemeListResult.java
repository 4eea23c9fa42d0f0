/*
 * Gson reads the JSON "result" array into a list of the same SchemeDetailBean type that
 * SchemeDetailResult holds singly, and getData returns that list.
 */
package com.veltavan.bxjd.network.result.custom;

import com.example.webdemo.network.BaseResult;
import com.google.gson.annotations.SerializedName;
import com.veltavan.bxjd.network.bean.resultbean.SchemeDetailBean;

import java.util.List;

public class SchemeListResult extends BaseResult {
    @SerializedName("result")
    public List<SchemeDetailBean> data;

    @Override
    public List<SchemeDetailBean> getData() {
        return data;
    }
}
