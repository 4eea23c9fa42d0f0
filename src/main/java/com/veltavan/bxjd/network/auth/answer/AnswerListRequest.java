/*
 * Requests one page of answers for a question: setQuestionAndPage stores both values and
 * createRequest hands them to AnswerApi.getAnswerList.
 */
package com.veltavan.bxjd.network.auth.answer;

import io.reactivex.Observable;

import com.veltavan.bxjd.network.auth.TokenRefreshRequest;
import com.veltavan.bxjd.network.result.answer.AnswerListResult;
import com.veltavan.bxjd.network.service.AnswerApi;

/**
 * 获取回答列表
 */
public class AnswerListRequest extends TokenRefreshRequest<AnswerListResult> {

    private AnswerApi api = new AnswerApi();
    private String questionId;
    private String pageNo;

    /**
     * Both values stay strings and are passed on unconverted; call this before createRequest runs.
     */
    public void setQuestionAndPage(String questionId, String pageNo) {
        this.questionId = questionId;
        this.pageNo = pageNo;
    }

    @Override
    protected Observable<AnswerListResult> createRequest() {
        return api.getAnswerList(questionId, pageNo);
    }
}
