/*
 * Gson binds the JSON "result" object to one OneToOneBean; getData returns that same field typed
 * as OneToOneBean, not a copy.
 */
package com.veltavan.bxjd.network.result.main;

import com.example.webdemo.network.BaseResult;
import com.google.gson.annotations.SerializedName;
import com.veltavan.bxjd.network.bean.resultbean.OneToOneBean;

public class OneToOneResult extends BaseResult {
    @SerializedName("result")
    public OneToOneBean data;

    @Override
    public OneToOneBean getData() {
        return data;
    }
}
