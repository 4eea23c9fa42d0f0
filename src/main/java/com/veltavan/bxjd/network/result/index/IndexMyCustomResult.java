/*
 * Gson reads the JSON "result" array into IndexMyCustomBean entries; the class exposes them only
 * through its public data field.
 */
package com.veltavan.bxjd.network.result.index;

import com.example.webdemo.network.BaseResult;
import com.google.gson.annotations.SerializedName;
import com.veltavan.bxjd.network.bean.resultbean.IndexMyCustomBean;

import java.util.List;

public class IndexMyCustomResult extends BaseResult {
    @SerializedName("result")
    public List<IndexMyCustomBean> data;
}
