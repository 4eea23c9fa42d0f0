/*
 * Posts a comment: setDiscussParams fills a DiscussUpBean kept by the request, and createRequest
 * sends it through CommentApi.submitDiscuss.
 */
package com.veltavan.bxjd.network.auth.comment;

import io.reactivex.Observable;

import com.veltavan.bxjd.network.auth.TokenRefreshRequest;
import com.veltavan.bxjd.network.bean.uploadbean.DiscussUpBean;
import com.veltavan.bxjd.network.result.StringResult;
import com.veltavan.bxjd.network.service.CommentApi;

/**
 * 发表评论
 */
public class DiscussUploadRequest extends TokenRefreshRequest<StringResult> {

    private CommentApi api = new CommentApi();
    /**
     * One bean per request object; repeated setDiscussParams calls overwrite its fields.
     */
    private DiscussUpBean discussUpBean = new DiscussUpBean();

    public void setDiscussParams(String content, String subjectId, String subjectType) {
        discussUpBean.setContent(content);
        discussUpBean.setSubjectId(subjectId);
        discussUpBean.setSubjectType(subjectType);
    }

    @Override
    protected Observable<StringResult> createRequest() {
        // The bean is sent with whatever it holds at this moment.
        return api.submitDiscuss(discussUpBean);
    }
}
