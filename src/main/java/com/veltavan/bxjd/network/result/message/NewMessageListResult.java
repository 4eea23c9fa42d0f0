/*
 * Gson reads the JSON "result" array into NewMessageItem entries, which callers read from the
 * public data field.
 */
package com.veltavan.bxjd.network.result.message;

import com.example.webdemo.network.BaseResult;
import com.google.gson.annotations.SerializedName;
import com.veltavan.bxjd.bean.message.NewMessageItem;

import java.util.List;

public class NewMessageListResult extends BaseResult {
    @SerializedName("result")
    public List<NewMessageItem> data;
}
