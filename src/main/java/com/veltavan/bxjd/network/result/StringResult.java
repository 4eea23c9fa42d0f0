/*
 * Holds a response whose JSON "result" member is a plain string, which getData returns declared
 * only as Object.
 */
package com.veltavan.bxjd.network.result;

import com.example.webdemo.network.BaseResult;
import com.google.gson.annotations.SerializedName;

public class StringResult extends BaseResult {

    @SerializedName("result")
    public String data;

    @Override
    public Object getData() {
        return data;
    }
}
