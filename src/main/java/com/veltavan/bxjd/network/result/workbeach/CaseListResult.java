/*
 * Gson response model that reads the JSON "result" array into a list of CaseListAdapter.CaseItem
 * entries, on top of BaseResult.
 */
package com.veltavan.bxjd.network.result.workbeach;

import com.example.webdemo.network.BaseResult;
import com.google.gson.annotations.SerializedName;
import com.veltavan.bxjd.adapter.counselor.CaseListAdapter;

import java.util.List;

public class CaseListResult extends BaseResult {
    @SerializedName("result")
    public List<CaseListAdapter.CaseItem> data;
}
