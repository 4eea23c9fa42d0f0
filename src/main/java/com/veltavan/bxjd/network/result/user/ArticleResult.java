/*
 * Response wrapper that Gson fills from JSON, mapping the "result" field to an ArticleBean that
 * getData returns untyped; DiscoverActivity reads the data field directly instead.
 */
package com.veltavan.bxjd.network.result.user;

import com.example.webdemo.network.BaseResult;
import com.google.gson.annotations.SerializedName;
import com.veltavan.bxjd.network.bean.ArticleBean;

/**
 * 文章结果实体
 */
public class ArticleResult extends BaseResult
{
    @SerializedName("result")
    public ArticleBean data;

    @Override
    public Object getData()
    {
        return data;
    }
}
