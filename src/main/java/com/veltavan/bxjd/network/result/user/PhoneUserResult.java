/*
 * Gson binds the JSON "result" object to one PhoneUserBean; getData returns it as Object, so typed
 * access goes through data or a cast.
 */
package com.veltavan.bxjd.network.result.user;

import com.example.webdemo.network.BaseResult;
import com.google.gson.annotations.SerializedName;
import com.veltavan.bxjd.network.bean.resultbean.PhoneUserBean;

public class PhoneUserResult extends BaseResult {

    @SerializedName("result")
    public PhoneUserBean data;

    @Override
    public Object getData() {
        return data;
    }
}
