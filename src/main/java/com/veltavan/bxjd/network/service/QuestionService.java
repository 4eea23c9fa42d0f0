/*
 * Wraps QuestionApi so that each method builds the matching Retrofit call from its arguments and
 * passes the resulting Observable through RepositoryUtils.handleResponse. The proxy is created
 * once in the constructor via RetrofitClient.getInstance(), and every method on the instance
 * reuses it. No other state is kept, so the methods can be called in any order.
 */
package com.veltavan.bxjd.network.service;

import io.reactivex.Observable;

import com.example.webdemo.d.RepositoryUtils;
import com.example.webdemo.network.RetrofitClient;
import com.veltavan.bxjd.network.api.QuestionApi;
import com.veltavan.bxjd.network.bean.uploadbean.AskQuestionUpBean;
import com.veltavan.bxjd.network.bean.uploadbean.QuestionUpBean;
import com.veltavan.bxjd.network.result.StringResult;
import com.veltavan.bxjd.network.result.question.AskQuestionResult;
import com.veltavan.bxjd.network.result.question.AskSubmitResult;
import com.veltavan.bxjd.network.result.question.AskTypeResult;
import com.veltavan.bxjd.network.result.question.QuestionListResult;
import com.veltavan.bxjd.network.result.question.QuestionResult;

public class QuestionService {

    private QuestionApi questionApi;

    public QuestionService() {
        questionApi = RetrofitClient.getInstance().createService(QuestionApi.class);
    }

    /**
     * topicid and pageno go to getRecentQuestions unchanged as strings, and no paging arithmetic
     * or validation happens here.
     */
    public Observable<QuestionListResult> listQuestions(String topicid, String pageno) {
        return RepositoryUtils.handleResponse(
                questionApi.getRecentQuestions(topicid, pageno));
    }

    /**
     * Yields the same QuestionListResult type as listQuestions, but through getDemandCenter, with
     * topicfilterid as an extra argument.
     */
    public Observable<QuestionListResult> listQuestionsFiltered(String topicid, String pageno, String topicfilterid) {
        return RepositoryUtils.handleResponse(
                questionApi.getDemandCenter(topicid, pageno, topicfilterid));
    }

    public Observable<QuestionResult> getQuestion(String questionid) {
        return RepositoryUtils.handleResponse(
                questionApi.getQuestion(questionid));
    }

    /**
     * The reply type is StringResult, so the server's "result" for an added question arrives as a
     * plain string.
     */
    public Observable<StringResult> submitQuestion(QuestionUpBean bean) {
        return RepositoryUtils.handleResponse(
                questionApi.addQuestion(bean));
    }

    public Observable<AskQuestionResult> getAskQuestion(String type) {
        return RepositoryUtils.handleResponse(
                questionApi.getAskQuestionByType(type));
    }

    /**
     * Posts the AskQuestionUpBean to generateAskQuestion, and the reply comes back as an
     * AskSubmitResult rather than a StringResult.
     */
    public Observable<AskSubmitResult> submitAskQuestion(AskQuestionUpBean bean) {
        return RepositoryUtils.handleResponse(
                questionApi.generateAskQuestion(bean));
    }

    public Observable<AskTypeResult> getAskTypes() {
        return RepositoryUtils.handleResponse(
                questionApi.getAskTypes());
    }
}
