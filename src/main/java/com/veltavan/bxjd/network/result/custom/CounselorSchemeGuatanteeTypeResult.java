/*
 * Gson binds the JSON "result" array to GuaranteeTypeItem entries from the custom bean package,
 * exposed through the public data field alone.
 */
package com.veltavan.bxjd.network.result.custom;

import com.example.webdemo.network.BaseResult;
import com.google.gson.annotations.SerializedName;
import com.veltavan.bxjd.bean.custom.GuaranteeTypeItem;

import java.util.List;

public class CounselorSchemeGuatanteeTypeResult extends BaseResult {
    @SerializedName("result")
    public List<GuaranteeTypeItem> data;
}
