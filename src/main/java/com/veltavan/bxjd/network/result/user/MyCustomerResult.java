/*
 * Gson binds the JSON "result" object to one MyCustomerBean, but getData is declared to return
 * Object, so callers must cast it back.
 */
package com.veltavan.bxjd.network.result.user;

import com.example.webdemo.network.BaseResult;
import com.google.gson.annotations.SerializedName;
import com.veltavan.bxjd.network.bean.resultbean.MyCustomerBean;

public class MyCustomerResult extends BaseResult {


    @SerializedName("result")
    public MyCustomerBean data;

    @Override
    public Object getData() {
        return data;
    }
}
