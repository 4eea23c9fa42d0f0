/*
 * Gson fills data with OpenAreaBean entries from the JSON "result" array; getData narrows the
 * return type to List<OpenAreaBean>, so callers skip a cast.
 */
package com.veltavan.bxjd.network.result.consultant;

import com.example.webdemo.network.BaseResult;
import com.google.gson.annotations.SerializedName;
import com.veltavan.bxjd.network.bean.resultbean.OpenAreaBean;

import java.util.List;

public class OpenAreaResult extends BaseResult {
    @SerializedName("result")
    public List<OpenAreaBean> data;

    @Override
    public List<OpenAreaBean> getData() {
        return data;
    }
}
