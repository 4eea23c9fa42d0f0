/*
 * Gson fills the untyped data field from the JSON "result" key, and getData returns that field as
 * is.
 */
package com.veltavan.bxjd.network.result;

import com.example.webdemo.network.BaseResult;
import com.google.gson.annotations.SerializedName;

public class ObjectResult extends BaseResult {

    @SerializedName("result")
    public Object data;

    @Override
    public Object getData() {
        return data;
    }
}
