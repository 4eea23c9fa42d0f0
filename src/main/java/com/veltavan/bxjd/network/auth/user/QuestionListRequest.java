/*
 * Loads the question list for a subject through UserService.getQuestionList, using the subject id
 * stored by setSubjectId.
 */
package com.veltavan.bxjd.network.auth.user;

import io.reactivex.Observable;

import com.veltavan.bxjd.network.auth.TokenRefreshRequest;
import com.veltavan.bxjd.network.result.question.QuestionListResult;
import com.veltavan.bxjd.network.service.UserService;

/**
 * 问题列表
 */
public class QuestionListRequest extends TokenRefreshRequest<QuestionListResult>{
    private UserService api;
    private String subjectId;

    public QuestionListRequest() {
        api = new UserService();
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    /**
     * Reads subjectId when called; if setSubjectId was skipped, null is passed to the service.
     */
    @Override
    protected Observable<QuestionListResult> createRequest() {
        return api.getQuestionList(subjectId);
    }
}
