/*
 * Submits answers for an ask type. Both fillAskData overloads write into the one AskQuestionUpBean
 * this request keeps, and createRequest sends that bean to QuestionService.submitAskQuestion.
 */
package com.veltavan.bxjd.network.request.question;

import io.reactivex.Observable;

import com.veltavan.bxjd.network.bean.resultbean.ParamsBean;
import com.veltavan.bxjd.network.bean.uploadbean.AskQuestionUpBean;
import com.veltavan.bxjd.network.auth.TokenRefreshRequest;
import com.veltavan.bxjd.network.result.question.AskSubmitResult;
import com.veltavan.bxjd.network.service.QuestionService;

import java.util.List;

public class AskSubmitRequest extends TokenRefreshRequest<AskSubmitResult> {
    private QuestionService questionService = new QuestionService();
    private AskQuestionUpBean askData = new AskQuestionUpBean();

    /**
     * This overload never touches describe. A value set by an earlier three-argument call on the
     * same request stays in the bean and is sent again.
     */
    public void fillAskData(String askTypeId, List<ParamsBean> params) {
        askData.setAskTypeId(askTypeId);
        askData.setParams(params);
    }

    public void fillAskData(String askTypeId, List<ParamsBean> params, String describe) {
        askData.setAskTypeId(askTypeId);
        askData.setParams(params);
        askData.setDescribe(describe);
    }

    @Override
    protected Observable<AskSubmitResult> createRequest() {
        return questionService.submitAskQuestion(askData);
    }
}
