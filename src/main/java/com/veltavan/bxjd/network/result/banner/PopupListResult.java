/*
 * Gson reads the JSON "result" array into a PopupBean list, and getData returns that same list,
 * typed as List<PopupBean>, not a copy.
 */
package com.veltavan.bxjd.network.result.banner;

import com.example.webdemo.network.BaseResult;
import com.google.gson.annotations.SerializedName;
import com.veltavan.bxjd.network.bean.resultbean.PopupBean;

import java.util.List;

public class PopupListResult extends BaseResult {
    @SerializedName("result")
    public List<PopupBean> data;

    @Override
    public List<PopupBean> getData() {
        return data;
    }
}
