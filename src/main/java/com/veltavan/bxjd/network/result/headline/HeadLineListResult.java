/*
 * Gson reads the JSON "result" array into HeadLineBean entries, and getData returns that list
 * typed as List<HeadLineBean>; it stays null if the key is missing.
 */
package com.veltavan.bxjd.network.result.headline;

import com.example.webdemo.network.BaseResult;
import com.google.gson.annotations.SerializedName;
import com.veltavan.bxjd.network.bean.resultbean.HeadLineBean;

import java.util.List;

public class HeadLineListResult extends BaseResult {
    @SerializedName("result")
    public List<HeadLineBean> data;

    @Override
    public List<HeadLineBean> getData() {
        return data;
    }
}
