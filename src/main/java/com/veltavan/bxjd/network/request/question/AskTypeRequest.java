/*
 * Loads the available ask types. createRequest calls getAskTypes on a QuestionService owned by
 * this request and needs no input before it runs.
 */
package com.veltavan.bxjd.network.request.question;

import io.reactivex.Observable;

import com.veltavan.bxjd.network.auth.TokenRefreshRequest;
import com.veltavan.bxjd.network.result.question.AskTypeResult;
import com.veltavan.bxjd.network.service.QuestionService;

public class AskTypeRequest extends TokenRefreshRequest<AskTypeResult> {
    private QuestionService questionService = new QuestionService();

    @Override
    protected Observable<AskTypeResult> createRequest() {
        return questionService.getAskTypes();
    }
}
