/*
 * Fetches one page of recent questions as a TokenRefreshRequest. setParams stores the topic filter
 * and page, and createRequest builds the call from them, so setParams has to run first.
 */
package com.veltavan.bxjd.network.api.question;

import io.reactivex.Observable;

import com.example.webdemo.d.RepositoryUtils;
import com.example.webdemo.network.RetrofitClient;
import com.veltavan.bxjd.network.api.QuestionApi;
import com.veltavan.bxjd.network.auth.TokenRefreshRequest;
import com.veltavan.bxjd.network.result.question.QuestionListResult;

/**
 * 某分类(话题)下的最新问题(分页)，分类为空时取全部
 */
public class QuestionListApi extends TokenRefreshRequest<QuestionListResult> {
    private QuestionApi api = RetrofitClient.getInstance().createService(QuestionApi.class);
    private String typeId;
    private String page;

    /**
     * Both values are read only when createRequest runs. Before the first call here, null is
     * passed for both.
     */
    public void setParams(String typeId, String page) {
        this.typeId = typeId;
        this.page = page;
    }

    @Override
    protected Observable<QuestionListResult> createRequest() {
        return RepositoryUtils.handleResponse(api.getRecentQuestions(page, typeId));
    }
}
