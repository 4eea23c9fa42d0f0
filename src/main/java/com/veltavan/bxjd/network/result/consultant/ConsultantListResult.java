/*
 * Reads the JSON "result" array as ConsultantMainBean items, the same bean type
 * ConsultantMainResult holds singly, and getData returns the list or null.
 */
package com.veltavan.bxjd.network.result.consultant;

import com.example.webdemo.network.BaseResult;
import com.google.gson.annotations.SerializedName;
import com.veltavan.bxjd.network.bean.resultbean.ConsultantMainBean;

import java.util.List;

public class ConsultantListResult extends BaseResult {

    @SerializedName("result")
    public List<ConsultantMainBean> data;

    @Override
    public List<ConsultantMainBean> getData() {
        return data;
    }
}
