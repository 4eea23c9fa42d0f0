/*
 * Gson reads the JSON "result" array into a list of BannerBean, but getData returns it declared as
 * Object, so callers must cast to use it as a list.
 */
package com.veltavan.bxjd.network.result.banner;

import com.example.webdemo.network.BaseResult;
import com.google.gson.annotations.SerializedName;
import com.veltavan.bxjd.network.bean.resultbean.BannerBean;

import java.util.List;

public class BannerResult extends BaseResult {

    @SerializedName("result")
    public List<BannerBean> data;

    @Override
    public Object getData() {
        return data;
    }
}
