/*
 * Carries the list of InviteBean entries that Gson fills from the JSON "result" key of a response.
 */
package com.veltavan.bxjd.network.result.invite;

import com.example.webdemo.network.BaseResult;
import com.google.gson.annotations.SerializedName;
import com.veltavan.bxjd.network.bean.resultbean.InviteBean;

import java.util.List;

public class InviteListResult extends BaseResult {
    @SerializedName("result")
    public List<InviteBean> data;

    @Override
    public List<InviteBean> getData() {
        // Null when the response has no "result" key.
        return data;
    }
}
