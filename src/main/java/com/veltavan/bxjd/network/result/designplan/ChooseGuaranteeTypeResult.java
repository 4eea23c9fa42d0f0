/*
 * Gson reads the JSON "result" array into GuaranteeTypeItem entries from the designplan bean
 * package, not the custom one, via the public data field.
 */
package com.veltavan.bxjd.network.result.designplan;

import com.example.webdemo.network.BaseResult;
import com.google.gson.annotations.SerializedName;
import com.veltavan.bxjd.bean.designplan.GuaranteeTypeItem;

import java.util.List;

public class ChooseGuaranteeTypeResult extends BaseResult{
    @SerializedName("result")
    public List<GuaranteeTypeItem> data;
}
