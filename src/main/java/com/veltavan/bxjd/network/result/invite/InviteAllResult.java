/*
 * Carries one InviteAllBean that Gson fills from the JSON "result" key.
 */
package com.veltavan.bxjd.network.result.invite;

import com.example.webdemo.network.BaseResult;
import com.google.gson.annotations.SerializedName;
import com.veltavan.bxjd.network.bean.resultbean.InviteAllBean;

public class InviteAllResult extends BaseResult {
    @SerializedName("result")
    public InviteAllBean data;

    @Override
    public InviteAllBean getData() {
        // Null when the response has no "result" key.
        return data;
    }
}
