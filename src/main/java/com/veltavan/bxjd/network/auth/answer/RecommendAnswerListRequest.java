/*
 * Fetches a page of answers for a question: setAnswerListParams stores question id and page
 * number, and createRequest passes both to AnswerApi.getUserAnswerList.
 */
package com.veltavan.bxjd.network.auth.answer;

import io.reactivex.Observable;

import com.veltavan.bxjd.network.auth.TokenRefreshRequest;
import com.veltavan.bxjd.network.result.answer.AnswerListResult;
import com.veltavan.bxjd.network.service.AnswerApi;

/**
 * 获取推荐回答的列表
 */
public class RecommendAnswerListRequest extends TokenRefreshRequest<AnswerListResult> {

    private AnswerApi api = new AnswerApi();
    private String questionId;
    private String pageNo;
    public void setAnswerListParams(String questionId,String pageNo) {
        this.questionId = questionId;
        this.pageNo = pageNo;
    }
    @Override
    protected Observable<AnswerListResult> createRequest() {
        // Both fields are read when this runs; unset fields go through as null.
        return api.getUserAnswerList(questionId,pageNo);
    }
}
