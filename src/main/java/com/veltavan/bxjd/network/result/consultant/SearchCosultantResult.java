/*
 * Gson reads the JSON "result" array into a list of GoodCounselorItem; callers read the public
 * data field directly.
 */
package com.veltavan.bxjd.network.result.consultant;

import com.example.webdemo.network.BaseResult;
import com.google.gson.annotations.SerializedName;
import com.veltavan.bxjd.bean.counselor.GoodCounselorItem;

import java.util.List;

public class SearchCosultantResult extends BaseResult {
    @SerializedName("result")
    public List<GoodCounselorItem> data;
}
