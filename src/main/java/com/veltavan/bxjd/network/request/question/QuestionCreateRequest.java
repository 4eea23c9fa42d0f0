/*
 * Creates a question. fillQuestionData writes the title, description, recommend status and topic
 * ids into one QuestionUpBean, and createRequest submits it through
 * QuestionService.submitQuestion, which replies with a StringResult.
 */
package com.veltavan.bxjd.network.request.question;

import io.reactivex.Observable;

import com.veltavan.bxjd.network.bean.uploadbean.QuestionUpBean;
import com.veltavan.bxjd.network.auth.TokenRefreshRequest;
import com.veltavan.bxjd.network.result.StringResult;
import com.veltavan.bxjd.network.service.QuestionService;

import java.util.List;

public class QuestionCreateRequest extends TokenRefreshRequest<StringResult> {
    private QuestionService questionService = new QuestionService();
    private QuestionUpBean questionData = new QuestionUpBean();

    /**
     * recommendStatus is an int forwarded unchanged, with its values not checked here, and
     * topicIds goes to the bean as given.
     */
    public void fillQuestionData(String title, String describe, int recommendStatus, List<String> topicIds) {
        questionData.setTitle(title);
        questionData.setDescribe(describe);
        questionData.setRecommendStatus(recommendStatus);
        questionData.setTopicIds(topicIds);
    }

    @Override
    protected Observable<StringResult> createRequest() {
        return questionService.submitQuestion(questionData);
    }

}
