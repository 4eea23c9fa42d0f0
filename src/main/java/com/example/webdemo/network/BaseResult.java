package com.example.webdemo.network;

import com.google.gson.annotations.SerializedName;

/**
 * The server's reply envelope {code, msg, result}. Subclasses declare the "result" field with its
 * type and return it from getData; code 0 is the only success (see ResponseMapper).
 */
public class BaseResult {

    @SerializedName("code")
    private int code;

    @SerializedName("msg")
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * The payload; a result class without a payload field has none.
     */
    public Object getData() {
        return null;
    }
}
