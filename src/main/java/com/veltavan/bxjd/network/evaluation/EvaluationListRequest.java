/*
 * Fetches the evaluation question list: the constructor creates an EvaluationApi, and
 * createRequest, the override TokenRefreshRequest declares, returns that api's getEvaluationList
 * Observable with no parameters.
 */
package com.veltavan.bxjd.network.evaluation;

import io.reactivex.Observable;

import com.veltavan.bxjd.network.auth.TokenRefreshRequest;
import com.veltavan.bxjd.network.result.evaluation.EvaluationListResult;
import com.veltavan.bxjd.network.service.EvaluationApi;

/**
 * 获取题目列表的网络请求
 */
public class EvaluationListRequest extends TokenRefreshRequest<EvaluationListResult> {

    private EvaluationApi api;

    public EvaluationListRequest() {
        api = new EvaluationApi();
    }

    @Override
    protected Observable<EvaluationListResult> createRequest() {
        return api.getEvaluationList();
    }

}
