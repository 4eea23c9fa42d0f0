/*
 * Loads the question topics through HomeApi.getQuestionTypes inside a TokenRefreshRequest. The
 * page is fixed at "0", so only that page is ever requested, and the reply goes through
 * RepositoryUtils.handleResponse.
 */
package com.veltavan.bxjd.network.api.question;

import io.reactivex.Observable;

import com.example.webdemo.d.RepositoryUtils;
import com.example.webdemo.network.RetrofitClient;
import com.veltavan.bxjd.network.api.HomeApi;
import com.veltavan.bxjd.network.auth.TokenRefreshRequest;
import com.veltavan.bxjd.network.result.question.QuestionTypeResult;

/**
 * 最新问题的分类(即话题)
 */
public class QuestionTypeApi extends TokenRefreshRequest<QuestionTypeResult> {
    private HomeApi api = RetrofitClient.getInstance().createService(HomeApi.class);

    @Override
    protected Observable<QuestionTypeResult> createRequest() {
        return RepositoryUtils.handleResponse(api.getQuestionTypes("0"));
    }
}
