/*
 * Runs the questionnaire flow against the api-package EvaluationApi from RetrofitClient, fetching
 * the questions, submitting the answers and reading the score. Each observable passes through
 * RepositoryUtils.handleResponse.
 */
package com.veltavan.bxjd.network.service;

import io.reactivex.Observable;

import com.example.webdemo.d.RepositoryUtils;
import com.example.webdemo.network.RetrofitClient;
import com.veltavan.bxjd.network.bean.uploadbean.EvaluationUpBean;
import com.veltavan.bxjd.network.result.StringResult;
import com.veltavan.bxjd.network.result.evaluation.EvaluationListResult;
import com.veltavan.bxjd.network.result.evaluation.EvaluationScoreResult;

import java.util.List;

public class EvaluationApi {
    /**
     * Fully qualified because the wrapped interface has the same simple name.
     */
    private com.veltavan.bxjd.network.api.EvaluationApi service;

    public EvaluationApi() {
        this.service = RetrofitClient.getInstance().createService(com.veltavan.bxjd.network.api.EvaluationApi.class);
    }
    /**
     * 问卷列表
     */
    public Observable<EvaluationListResult> getEvaluationList() {
        return RepositoryUtils.handleResponse(service.getEvaluationQuestions());
    }
    /**
     * 提交问卷
     */
    public Observable<StringResult> submitEvaluations(List<EvaluationUpBean> bean) {
        // Submits all answers as one list of EvaluationUpBean in a single call; an empty list is
        // forwarded unchanged.
        return RepositoryUtils.handleResponse(service.submitEvaluation(bean));
    }
    /**
     * 问卷结果
     */
    public Observable<EvaluationScoreResult> getEvaluationScore() {
        return RepositoryUtils.handleResponse(service.getEvaluationScore());
    }
}
