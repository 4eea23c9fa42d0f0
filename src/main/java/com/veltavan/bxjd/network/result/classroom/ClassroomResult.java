/*
 * Binds a single ClassroomBean from the JSON "result" object, and getData returns it typed as
 * ClassroomBean, or null when the member is missing.
 */
package com.veltavan.bxjd.network.result.classroom;

import com.example.webdemo.network.BaseResult;
import com.google.gson.annotations.SerializedName;
import com.veltavan.bxjd.network.bean.resultbean.ClassroomBean;

public class ClassroomResult extends BaseResult {

    @SerializedName("result")
    public ClassroomBean data;

    @Override
    public ClassroomBean getData() {
        return data;
    }
}
