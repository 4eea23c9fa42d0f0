package com.veltavan.bxjd.network.api;

import io.reactivex.Observable;

import com.veltavan.bxjd.network.bean.uploadbean.EvaluationUpBean;
import com.veltavan.bxjd.network.result.StringResult;
import com.veltavan.bxjd.network.result.evaluation.EvaluationListResult;
import com.veltavan.bxjd.network.result.evaluation.EvaluationScoreResult;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * 测评相关网络请求
 *
 */
public interface EvaluationApi {

    /**
     * 获取测评问题列表
     *
     * @return
     */
    @GET("/jiadao/api/public/evalu/question")
    Observable<EvaluationListResult> getEvaluationQuestions();

    /**
     * 提交测评
     *
     * @param submitBean
     * @return
     */
    @POST("/jiadao/api/evalu/submit")
    Observable<StringResult> submitEvaluation(@Body List<EvaluationUpBean> submitBean);

    /**
     * 获取答题评分
     *
     * @return
     */
    @GET("/jiadao/api/evalu/score")
    Observable<EvaluationScoreResult> getEvaluationScore();
}
