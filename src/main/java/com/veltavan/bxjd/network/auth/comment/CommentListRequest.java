/*
 * Fetches one page of comments on a subject: setCommentParams stores the subject id, subject type
 * and page number, and createRequest passes them to CommentApi.getCommentList in that order.
 */
package com.veltavan.bxjd.network.auth.comment;

import io.reactivex.Observable;

import com.veltavan.bxjd.network.auth.TokenRefreshRequest;
import com.veltavan.bxjd.network.result.comment.CommentListResult;
import com.veltavan.bxjd.network.service.CommentApi;

/**
 * 获取评论列表
 */
public class CommentListRequest extends TokenRefreshRequest<CommentListResult> {

    private CommentApi api = new CommentApi();
    private String subjectId;
    private String subjectType;
    private String pageNo;

    /**
     * All three must be set before createRequest runs, or nulls are passed.
     */
    public void setCommentParams(String subjectId, String subjectType, String pageNo) {
        this.subjectId = subjectId;
        this.subjectType = subjectType;
        this.pageNo = pageNo;
    }

    @Override
    protected Observable<CommentListResult> createRequest() {
        return api.getCommentList(subjectId, subjectType, pageNo);
    }
}
