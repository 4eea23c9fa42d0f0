/*
 * Gson binds the JSON "result" object to one FindCounselorTypeBean; the class adds no getData
 * override, only the public field.
 */
package com.veltavan.bxjd.network.result.consultant;

import com.example.webdemo.network.BaseResult;
import com.google.gson.annotations.SerializedName;
import com.veltavan.bxjd.bean.counselor.FindCounselorTypeBean;

public class FindCounselorTypeResult extends BaseResult {
    @SerializedName("result")
    public FindCounselorTypeBean data;
}
