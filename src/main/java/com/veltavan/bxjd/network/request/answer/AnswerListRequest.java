/*
 * Requests a page of answers for a topic from HomeApi.getAnswers, with the response passed through
 * RepositoryUtils.handleResponse.
 */
package com.veltavan.bxjd.network.request.answer;

import io.reactivex.Observable;

import com.example.webdemo.d.RepositoryUtils;
import com.example.webdemo.network.RetrofitClient;
import com.veltavan.bxjd.network.api.HomeApi;
import com.veltavan.bxjd.network.auth.TokenRefreshRequest;
import com.veltavan.bxjd.network.result.answer.AnswerListResult;

/**
 * 某话题下的回答(分页)，话题为空时取全部
 */
public class AnswerListRequest extends TokenRefreshRequest<AnswerListResult> {
    private HomeApi api = RetrofitClient.getInstance().createService(HomeApi.class);
    private String topicId;
    private String page;

    /**
     * Call this before the request runs; both values stay null until then and are sent as they
     * are.
     */
    public void setParams(String topicId, String page) {
        this.topicId = topicId;
        this.page = page;
    }

    @Override
    protected Observable<AnswerListResult> createRequest() {
        // Reads topicId and page at the moment it is called, not when they were set.
        return RepositoryUtils.handleResponse(api.getAnswers(topicId, page));
    }
}
