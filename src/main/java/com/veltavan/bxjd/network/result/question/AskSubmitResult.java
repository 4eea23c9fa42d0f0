/*
 * Carries one AskSubmitBean that Gson fills from the JSON "result" key.
 */
package com.veltavan.bxjd.network.result.question;

import com.example.webdemo.network.BaseResult;
import com.google.gson.annotations.SerializedName;
import com.veltavan.bxjd.network.bean.resultbean.AskSubmitBean;

public class AskSubmitResult extends BaseResult {
    @SerializedName("result")
    public AskSubmitBean data;

    @Override
    public AskSubmitBean getData() {
        // Null when the response has no "result" key.
        return data;
    }
}
