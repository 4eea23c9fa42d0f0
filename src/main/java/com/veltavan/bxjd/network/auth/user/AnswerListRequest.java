/*
 * Requests the answer list for one question through UserService, with the question id stored by
 * setQuestionId and read later by createRequest.
 */
package com.veltavan.bxjd.network.auth.user;

import io.reactivex.Observable;

import com.veltavan.bxjd.network.auth.TokenRefreshRequest;
import com.veltavan.bxjd.network.result.answer.AnswerListResult;
import com.veltavan.bxjd.network.service.UserService;

/**
 * 回答列表请求
 */
public class AnswerListRequest extends TokenRefreshRequest<AnswerListResult>{
    private UserService api;
    private String questionId;

    public AnswerListRequest() {
        api = new UserService();
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    /**
     * Passes the current questionId to getAnswerList; it is null if setQuestionId was never
     * called.
     */
    @Override
    protected Observable<AnswerListResult> createRequest() {
        return api.getAnswerList(questionId);
    }
}
