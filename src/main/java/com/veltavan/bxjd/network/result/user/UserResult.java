/*
 * Carries one UserBean that Gson fills from the JSON "result" key.
 */
package com.veltavan.bxjd.network.result.user;

import com.example.webdemo.network.BaseResult;
import com.google.gson.annotations.SerializedName;
import com.veltavan.bxjd.network.bean.resultbean.UserBean;

public class UserResult extends BaseResult {
    @SerializedName("result")
    public UserBean data;

    @Override
    public Object getData() {
        // The return type is Object, so callers cast to UserBean.
        return data;
    }
}
