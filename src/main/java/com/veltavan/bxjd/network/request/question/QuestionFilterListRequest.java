/*
 * Lists questions filtered by keyword, topic and sort order. setFilter stores all three, and
 * createRequest hands them to QuestionService.listQuestionsFiltered.
 */
package com.veltavan.bxjd.network.request.question;

import io.reactivex.Observable;

import com.veltavan.bxjd.network.auth.TokenRefreshRequest;
import com.veltavan.bxjd.network.result.question.QuestionListResult;
import com.veltavan.bxjd.network.service.QuestionService;

public class QuestionFilterListRequest extends TokenRefreshRequest<QuestionListResult> {
    private QuestionService questionService = new QuestionService();
    private String keyword;
    private String topicId;
    private String sortType;

    /**
     * All three values are replaced on each call. Passing null for one leaves that filter null
     * rather than keeping the old value.
     */
    public void setFilter(String keyword, String topicId, String sortType) {
        this.keyword = keyword;
        this.topicId = topicId;
        this.sortType = sortType;
    }

    @Override
    protected Observable<QuestionListResult> createRequest() {
        return questionService.listQuestionsFiltered(keyword, topicId, sortType);
    }
}
