/*
 * Carries one TokenBean that Gson fills from the JSON "result" key.
 */
package com.veltavan.bxjd.network.result.user;

import com.example.webdemo.network.BaseResult;
import com.google.gson.annotations.SerializedName;
import com.veltavan.bxjd.network.bean.resultbean.TokenBean;

public class LoginResult extends BaseResult {
    @SerializedName("result")
    public TokenBean data;

    @Override
    public Object getData() {
        // The return type is Object, so callers cast to TokenBean.
        return data;
    }
}
