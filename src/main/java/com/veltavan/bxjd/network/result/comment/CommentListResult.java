/*
 * The JSON "result" member is read as one CommentListBean object, not as a list, and getData
 * returns it typed as CommentListBean.
 */
package com.veltavan.bxjd.network.result.comment;

import com.example.webdemo.network.BaseResult;
import com.google.gson.annotations.SerializedName;
import com.veltavan.bxjd.network.bean.resultbean.CommentListBean;

public class CommentListResult extends BaseResult {

    @SerializedName("result")
    public CommentListBean data;

    @Override
    public CommentListBean getData() {
        return data;
    }
}
