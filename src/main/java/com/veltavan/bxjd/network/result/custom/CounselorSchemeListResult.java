/*
 * Gson reads the JSON "result" array into CounselorCustomSchemeItem entries, kept in the public
 * data field with no getData override.
 */
package com.veltavan.bxjd.network.result.custom;

import com.example.webdemo.network.BaseResult;
import com.google.gson.annotations.SerializedName;
import com.veltavan.bxjd.bean.custom.CounselorCustomSchemeItem;

import java.util.List;

public class CounselorSchemeListResult extends BaseResult {
    @SerializedName("result")
    public List<CounselorCustomSchemeItem> data;
}
