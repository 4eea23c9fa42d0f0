/*
 * Fetches the self-evaluation score: the constructor creates an EvaluationApi, and createRequest
 * returns its getEvaluationScore Observable, with no parameters to set beforehand.
 */
package com.veltavan.bxjd.network.evaluation;

import io.reactivex.Observable;

import com.veltavan.bxjd.network.auth.TokenRefreshRequest;
import com.veltavan.bxjd.network.result.evaluation.EvaluationScoreResult;
import com.veltavan.bxjd.network.service.EvaluationApi;

/**
 * 自我评估 - 评分获取
 * */
public class EvaluationScoreRequest extends TokenRefreshRequest<EvaluationScoreResult> {

    private EvaluationApi api;

    public EvaluationScoreRequest() {
        api = new EvaluationApi();
    }

    @Override
    protected Observable<EvaluationScoreResult> createRequest() {
        return api.getEvaluationScore();
    }

}
