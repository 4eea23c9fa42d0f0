/*
 * Gson binds the JSON "result" object to a VerifiedBean, and getData returns it with that type, or
 * null when "result" is absent.
 */
package com.veltavan.bxjd.network.result.consultant;

import com.example.webdemo.network.BaseResult;
import com.google.gson.annotations.SerializedName;
import com.veltavan.bxjd.network.bean.resultbean.VerifiedBean;

public class AuthorityResult extends BaseResult {

    @SerializedName("result")
    public VerifiedBean data;

    @Override
    public VerifiedBean getData() {
        return data;
    }
}
