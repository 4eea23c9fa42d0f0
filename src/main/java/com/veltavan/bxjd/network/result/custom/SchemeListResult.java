package com.veltavan.bxjd.network.result.custom;

import com.example.webdemo.model.ResponseResult;
import com.google.gson.annotations.SerializedName;
import com.veltavan.bxjd.network.bean.resultbean.SchemeDetailBean;

import java.util.List;

public class SchemeListResult extends ResponseResult {
    @SerializedName("result")
    public List<SchemeDetailBean> data;

    /**
     * Each element is a full SchemeDetailBean, the same type SchemeDetailResult returns singly.
     */
    @Override
    public List<SchemeDetailBean> getData() {
        return data;
    }
}
