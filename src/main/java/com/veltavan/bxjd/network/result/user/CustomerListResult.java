/*
 * Gson reads the JSON "result" array into MyCustomerListBean entries, and getData returns that
 * list typed as List<MyCustomerListBean>, so callers need no cast.
 */
package com.veltavan.bxjd.network.result.user;

import com.example.webdemo.network.BaseResult;
import com.google.gson.annotations.SerializedName;
import com.veltavan.bxjd.network.bean.resultbean.MyCustomerListBean;

import java.util.List;

public class CustomerListResult extends BaseResult {
    @SerializedName("result")
    public List<MyCustomerListBean> data;


    @Override
    public List<MyCustomerListBean> getData() {
        return data;
    }
}
