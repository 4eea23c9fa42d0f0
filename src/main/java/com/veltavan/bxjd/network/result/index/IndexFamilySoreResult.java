/*
 * Gson binds the JSON "result" object to a single IndexFamilySoreBean held in the public data
 * field.
 */
package com.veltavan.bxjd.network.result.index;

import com.example.webdemo.network.BaseResult;
import com.google.gson.annotations.SerializedName;
import com.veltavan.bxjd.network.bean.resultbean.IndexFamilySoreBean;

public class IndexFamilySoreResult extends BaseResult {
    @SerializedName("result")
    public IndexFamilySoreBean data;
}
