package com.veltavan.bxjd.network.api;

import io.reactivex.Observable;

import com.veltavan.bxjd.network.bean.uploadbean.AskQuestionUpBean;
import com.veltavan.bxjd.network.bean.uploadbean.QuestionUpBean;
import com.veltavan.bxjd.network.result.StringResult;
import com.veltavan.bxjd.network.result.question.AskQuestionResult;
import com.veltavan.bxjd.network.result.question.AskSubmitResult;
import com.veltavan.bxjd.network.result.question.AskTypeResult;
import com.veltavan.bxjd.network.result.question.QuestionListResult;
import com.veltavan.bxjd.network.result.question.QuestionResult;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * 问题相关网络请求
 *
 */
public interface QuestionApi {
    /**
     * 获取需求中心列表
     *
     * @param page
     * @param askTypeId
     * @return
     */
    @GET("/jiadao/api/public/demand/center")
    Observable<QuestionListResult> getDemandCenter(@Query("page") String page, @Query("askTypeId") String askTypeId, @Query("topicId") String topicId);

    /**
     * 获取最新问题列表
     *
     * @param page
     * @return
     */
    @GET("/jiadao/api/public/question/recently")
    Observable<QuestionListResult> getRecentQuestions(@Query("page") String page, @Query("topicId") String topicId);

    /**
     * 获取问题
     *
     * @param questionId
     * @return
     */
    @GET("/jiadao/api/public/question/{questionId}")
    Observable<QuestionResult> getQuestion(@Path("questionId") String questionId);

    /**
     * 添加问题
     *
     * @param questionUpBean
     * @return
     */
    @POST("/jiadao/api/question/add")
    Observable<StringResult> addQuestion(@Body QuestionUpBean questionUpBean);

    /*
     * 以下为提问类型相关网络请求
     */

    /**
     * 获取提问类型
     *
     * @return
     */
    @GET("/jiadao/api/question/express/allAskType")
    Observable<AskTypeResult> getAskTypes();

    /**
     * 获取指定提问类型的问题
     *
     * @param typeId
     * @return
     */
    @GET("/jiadao/api/question/express/askType/{typeId}")
    Observable<AskQuestionResult> getAskQuestionByType(@Path("typeId") String typeId);

    /**
     * 生成提问
     *
     * @param upBean
     * @return
     */
    @POST("/jiadao/api/question/express/generate")
    Observable<AskSubmitResult> generateAskQuestion(@Body AskQuestionUpBean upBean);
}
