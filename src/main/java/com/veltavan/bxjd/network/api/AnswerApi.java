package com.veltavan.bxjd.network.api;

import io.reactivex.Observable;

import com.veltavan.bxjd.network.bean.uploadbean.AnswerUpBean;
import com.veltavan.bxjd.network.result.StringResult;
import com.veltavan.bxjd.network.result.answer.AnswerListResult;
import com.veltavan.bxjd.network.result.answer.AnswerResult;
import com.veltavan.bxjd.network.result.answer.RecommendListResult;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * 答案相关网络请求
 *
 */
public interface AnswerApi {
    /**
     * 获取热门(推荐)问答列表
     *
     * @param page
     * @return
     */
    @GET("/jiadao/api/public/qanda/index")
    Observable<RecommendListResult> getRecommendList(@Query("page") String page, @Query("topicId") String topicId);

    /**
     * 添加答案
     *
     * @param answerUpBean
     * @return
     */
    @POST("/jiadao/api/answer/add")
    Observable<StringResult> addAnswer(@Body AnswerUpBean answerUpBean);

    /**
     * 获取答案
     *
     * @param answerId
     * @return
     */
    @GET("/jiadao/api/public/answer/{answerId}")
    Observable<AnswerResult> getAnswer(@Path("answerId") String answerId);

    /**
     * 获取某个问题的答案列表
     *
     * @param questionId
     * @param page
     * @return
     */
    @GET("/jiadao/api/public/answers/{questionId}")
    Observable<AnswerListResult> getAnswerList(@Path("questionId") String questionId, @Query("page") String page);

    /**
     * 获取用户回答的答案列表
     *
     * @param insurantId
     * @return
     */
    @GET("/jiadao/api/public/myAnswers/{insurantId}")
    Observable<AnswerListResult> getMyAnswers(@Path("insurantId") String insurantId, @Query("page") String page);

    /**
     * 删除答案
     *
     * @param answerId
     * @return
     */
    @DELETE("/jiadao/api/answer/{answerId}")
    Observable<StringResult> deleteAnswer(@Path("answerId") String answerId);
}
