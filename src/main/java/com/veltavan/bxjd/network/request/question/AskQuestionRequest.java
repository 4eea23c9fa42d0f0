/*
 * Fetches the questions for one ask type. setAskTypeId stores the id and createRequest passes it
 * to QuestionService.getAskQuestion, so the id must be set before createRequest runs.
 */
package com.veltavan.bxjd.network.request.question;

import io.reactivex.Observable;

import com.veltavan.bxjd.network.auth.TokenRefreshRequest;
import com.veltavan.bxjd.network.result.question.AskQuestionResult;
import com.veltavan.bxjd.network.service.QuestionService;

public class AskQuestionRequest extends TokenRefreshRequest<AskQuestionResult> {
    private QuestionService questionService = new QuestionService();
    private String askTypeId;

    public void setAskTypeId(String askTypeId) {
        this.askTypeId = askTypeId;
    }

    @Override
    protected Observable<AskQuestionResult> createRequest() {
        return questionService.getAskQuestion(askTypeId);
    }
}
