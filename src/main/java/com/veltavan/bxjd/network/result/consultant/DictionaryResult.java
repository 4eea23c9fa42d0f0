/*
 * Gson binds the JSON "result" object to a DictionaryBean, and getData returns it with that type,
 * or null when "result" is absent.
 */
package com.veltavan.bxjd.network.result.consultant;

import com.example.webdemo.network.BaseResult;
import com.google.gson.annotations.SerializedName;
import com.veltavan.bxjd.network.bean.resultbean.DictionaryBean;

public class DictionaryResult extends BaseResult {

    @SerializedName("result")
    public DictionaryBean data;

    @Override
    public DictionaryBean getData() {
        return data;
    }
}
