/*
 * Looks up a question's status: setQuestionId stores the id and createRequest passes it to
 * AnswerApi.getAnswerStatus, answering with a StringResult.
 */
package com.veltavan.bxjd.network.auth.answer;

import io.reactivex.Observable;

import com.veltavan.bxjd.network.auth.TokenRefreshRequest;
import com.veltavan.bxjd.network.result.StringResult;
import com.veltavan.bxjd.network.service.AnswerApi;

/**
 * 我的提问，提问详情
 * 问题状态
 */
public class QuestionDetailRequest extends TokenRefreshRequest<StringResult> {

    private AnswerApi api = new AnswerApi();
    private String questionId;

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    @Override
    protected Observable<StringResult> createRequest() {
        // questionId is read at call time, so it must be set beforehand.
        return api.getAnswerStatus(questionId);
    }
}
