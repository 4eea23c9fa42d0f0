/*
 * Requests a topic list through TopicService as a TokenRefreshRequest: setTopicId stores the id,
 * and createRequest hands it to listTopics and returns the resulting observable.
 */
package com.veltavan.bxjd.network.auth.topic;

import io.reactivex.Observable;

import com.veltavan.bxjd.network.auth.TokenRefreshRequest;
import com.veltavan.bxjd.network.result.topic.TopicListResult;
import com.veltavan.bxjd.network.service.TopicService;

/**
 * 话题列表请求
 */
public class TopicListRequest extends TokenRefreshRequest<TopicListResult>{
    private TopicService api;
    private String topicId;

    public TopicListRequest() {
        api = new TopicService();
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    /**
     * Reads topicId at call time, so setTopicId must run first; otherwise null is sent.
     */
    @Override
    protected Observable<TopicListResult> createRequest() {
        return api.listTopics(topicId);
    }
}
