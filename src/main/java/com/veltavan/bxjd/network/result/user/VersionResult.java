/*
 * Carries one VersionUpdateModel that Gson fills from the JSON "result" key.
 */
package com.veltavan.bxjd.network.result.user;

import com.example.webdemo.network.BaseResult;
import com.google.gson.annotations.SerializedName;
import com.veltavan.bxjd.update.VersionUpdateModel;

public class VersionResult extends BaseResult {
    @SerializedName("result")
    public VersionUpdateModel data;

    @Override
    public Object getData() {
        // The return type is Object, so callers cast to VersionUpdateModel.
        return data;
    }
}
