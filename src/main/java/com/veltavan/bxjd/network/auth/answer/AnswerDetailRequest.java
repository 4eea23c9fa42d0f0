/*
 * Fetches a single answer: setAnswerId stores the id and createRequest passes it to
 * AnswerApi.getAnswer.
 */
package com.veltavan.bxjd.network.auth.answer;

import io.reactivex.Observable;

import com.veltavan.bxjd.network.auth.TokenRefreshRequest;
import com.veltavan.bxjd.network.result.answer.AnswerResult;
import com.veltavan.bxjd.network.service.AnswerApi;

/**
 * 获取回答详情
 */
public class AnswerDetailRequest extends TokenRefreshRequest<AnswerResult> {

    private AnswerApi api = new AnswerApi();
    private String answerId;

    public void setAnswerId(String answerId) {
        this.answerId = answerId;
    }

    @Override
    protected Observable<AnswerResult> createRequest() {
        // The id is read when this runs, so setAnswerId must come first.
        return api.getAnswer(answerId);
    }
}
