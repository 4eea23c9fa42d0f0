/*
 * Lists questions by keyword and topic through QuestionService.listQuestions. It works like
 * QuestionFilterListRequest without the sort type and returns the same QuestionListResult.
 */
package com.veltavan.bxjd.network.request.question;

import io.reactivex.Observable;

import com.veltavan.bxjd.network.auth.TokenRefreshRequest;
import com.veltavan.bxjd.network.result.question.QuestionListResult;
import com.veltavan.bxjd.network.service.QuestionService;

public class QuestionListRequest extends TokenRefreshRequest<QuestionListResult> {
    private QuestionService questionService = new QuestionService();
    private String keyword;
    private String topicId;

    /**
     * Both values are overwritten together, so changing only the topic still means passing the
     * keyword again.
     */
    public void setFilter(String keyword, String topicId) {
        this.keyword = keyword;
        this.topicId = topicId;
    }

    @Override
    protected Observable<QuestionListResult> createRequest() {
        return questionService.listQuestions(keyword, topicId);
    }
}
