/*
 * Wraps the answer endpoints of the api-package AnswerApi interface: the constructor obtains an
 * implementation from RetrofitClient.getInstance(), and each method forwards its arguments to one
 * endpoint and passes the resulting observable through RepositoryUtils.handleResponse. Nothing is
 * subscribed here; callers decide when the returned observables run.
 */
package com.veltavan.bxjd.network.service;

import io.reactivex.Observable;

import com.example.webdemo.d.RepositoryUtils;
import com.example.webdemo.network.RetrofitClient;
import com.veltavan.bxjd.network.bean.uploadbean.AnswerUpBean;
import com.veltavan.bxjd.network.result.StringResult;
import com.veltavan.bxjd.network.result.answer.AnswerListResult;
import com.veltavan.bxjd.network.result.answer.AnswerResult;
import com.veltavan.bxjd.network.result.answer.RecommendListResult;

public class AnswerApi {
    /**
     * Fully qualified because this class shares the simple name AnswerApi with the interface it
     * wraps.
     */
    private com.veltavan.bxjd.network.api.AnswerApi service;

    public AnswerApi() {
        this.service = RetrofitClient.getInstance().createService(com.veltavan.bxjd.network.api.AnswerApi.class);
    }
    /**
     * 社区推荐
     */
    public Observable<RecommendListResult> getRecommendList(String page, String pageSize) {
        return RepositoryUtils.handleResponse(service.getRecommendList(page, pageSize));
    }
    /**
     * 社区答案列表
     */
    public Observable<AnswerListResult> getAnswerList(String questionId, String pageSize) {
        // Takes a question id and page size but no page number, unlike the other list calls here.
        return RepositoryUtils.handleResponse(service.getAnswerList(questionId, pageSize));
    }
    /**
     * 社区学员答案
     */
    public Observable<AnswerResult> getAnswer(String answerId) {
        return RepositoryUtils.handleResponse(service.getAnswer(answerId));
    }
    /**
     * 删除社区答案
     */
    public Observable<StringResult> getAnswerStatus(String answerId) {
        return RepositoryUtils.handleResponse(service.deleteAnswer(answerId));
    }
    /**
     * 提交社区回答
     */
    public Observable<StringResult> submitAnswer(AnswerUpBean bean) {
        return RepositoryUtils.handleResponse(service.addAnswer(bean));
    }
    /**
     * 我的回答
     */
    public Observable<AnswerListResult> getUserAnswerList(String page, String pageSize) {
        // Paged like getRecommendList: page and pageSize are passed as strings, unchanged, to
        // getMyAnswers.
        return RepositoryUtils.handleResponse(service.getMyAnswers(page, pageSize));
    }
}
