/*
 * Submits an answer: setAnswerUploadParams fills one AnswerUpBean held by the request, and
 * createRequest posts that bean through AnswerApi.submitAnswer.
 */
package com.veltavan.bxjd.network.auth.answer;

import io.reactivex.Observable;

import com.veltavan.bxjd.network.auth.TokenRefreshRequest;
import com.veltavan.bxjd.network.bean.uploadbean.AnswerUpBean;
import com.veltavan.bxjd.network.result.StringResult;
import com.veltavan.bxjd.network.service.AnswerApi;

import java.util.List;

/**
 * 提交回答
 */
public class AnswerUploadRequest extends TokenRefreshRequest<StringResult> {

    private AnswerApi api = new AnswerApi();
    /**
     * Created once per request object and reused, so later setAnswerUploadParams calls overwrite
     * earlier values rather than starting a new bean.
     */
    private AnswerUpBean answerUpBean = new AnswerUpBean();

    public void setAnswerUploadParams(String quesId,
                                      String content,
                                      int recommendStatus,
                                      List<String> topicIds) {
        answerUpBean.setQuesId(quesId);
        answerUpBean.setContent(content);
        answerUpBean.setRecommendStatus(recommendStatus);
        answerUpBean.setTopicIds(topicIds);
    }

    @Override
    protected Observable<StringResult> createRequest() {
        // Sends whatever the bean holds when this runs.
        return api.submitAnswer(answerUpBean);
    }
}
