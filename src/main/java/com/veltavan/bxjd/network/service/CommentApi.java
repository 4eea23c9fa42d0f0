/*
 * Posts comments on answers and pages through them, delegating to the api-package CommentApi from
 * RetrofitClient and wrapping every observable with RepositoryUtils.handleResponse.
 */
package com.veltavan.bxjd.network.service;

import io.reactivex.Observable;

import com.example.webdemo.d.RepositoryUtils;
import com.example.webdemo.network.RetrofitClient;
import com.veltavan.bxjd.network.bean.uploadbean.DiscussUpBean;
import com.veltavan.bxjd.network.result.StringResult;
import com.veltavan.bxjd.network.result.comment.CommentListResult;

public class CommentApi {
    /**
     * Shares its simple name with this class, hence the full package path.
     */
    private com.veltavan.bxjd.network.api.CommentApi service;

    public CommentApi() {
        this.service = RetrofitClient.getInstance().createService(com.veltavan.bxjd.network.api.CommentApi.class);
    }
    /**
     * 评论学员答案
     */
    public Observable<StringResult> submitDiscuss(DiscussUpBean bean) {
        return RepositoryUtils.handleResponse(service.addComment(bean));
    }
    /**
     * 评论列表
     */
    public Observable<CommentListResult> getCommentList(String answerId, String page, String pageSize) {
        // Paging values are strings passed straight through, so formatting them as numbers is the
        // caller's job.
        return RepositoryUtils.handleResponse(service.getComments(answerId, page, pageSize));
    }
}
