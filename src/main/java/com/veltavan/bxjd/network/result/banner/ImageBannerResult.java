/*
 * Gson reads the JSON "result" key into a single ImageBean, which callers take from the public
 * data field.
 */
package com.veltavan.bxjd.network.result.banner;

import com.example.webdemo.network.BaseResult;
import com.google.gson.annotations.SerializedName;
import com.veltavan.bxjd.network.bean.resultbean.ImageBean;

public class ImageBannerResult extends BaseResult {
    @SerializedName("result")
    public ImageBean data;
}
