/*
 * Loads one question and returns a QuestionResult Observable. setQuestionId stores the id and
 * createRequest passes it to QuestionService.getQuestion, so calling createRequest before
 * setQuestionId sends a null id.
 */
package com.veltavan.bxjd.network.request.question;

import io.reactivex.Observable;

import com.veltavan.bxjd.network.auth.TokenRefreshRequest;
import com.veltavan.bxjd.network.result.question.QuestionResult;
import com.veltavan.bxjd.network.service.QuestionService;

public class QuestionDetailRequest extends TokenRefreshRequest<QuestionResult> {
    private QuestionService questionService = new QuestionService();
    private String questionId;

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    @Override
    protected Observable<QuestionResult> createRequest() {
        return questionService.getQuestion(questionId);
    }
}
