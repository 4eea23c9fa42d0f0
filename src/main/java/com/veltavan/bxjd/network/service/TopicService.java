/*
 * Fetches topic lists for a classid. The constructor builds a TopicApi proxy via
 * RetrofitClient.getInstance(), and listTopics passes the getTopics Observable through
 * RepositoryUtils.handleResponse, forwarding the classid string unchanged.
 */
package com.veltavan.bxjd.network.service;

import io.reactivex.Observable;

import com.example.webdemo.d.RepositoryUtils;
import com.example.webdemo.network.RetrofitClient;
import com.veltavan.bxjd.network.api.TopicApi;
import com.veltavan.bxjd.network.result.topic.TopicListResult;

public class TopicService {

    private TopicApi topicApi;

    public TopicService() {
        topicApi = RetrofitClient.getInstance().createService(TopicApi.class);
    }

    public Observable<TopicListResult> listTopics(String classid) {
        return RepositoryUtils.handleResponse(
                topicApi.getTopics(classid));
    }
}
