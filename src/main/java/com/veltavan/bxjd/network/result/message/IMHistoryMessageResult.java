/*
 * Gson reads the JSON "result" array into IMHistoryMessageItem entries, held in the public data
 * field with no getData override.
 */
package com.veltavan.bxjd.network.result.message;

import com.example.webdemo.network.BaseResult;
import com.google.gson.annotations.SerializedName;
import com.veltavan.bxjd.bean.message.IMHistoryMessageItem;

import java.util.List;

public class IMHistoryMessageResult extends BaseResult {
    @SerializedName("result")
    public List<IMHistoryMessageItem> data;
}
