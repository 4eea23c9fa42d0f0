/*
 * Fetches one page of the recommendation list: setRecommendParams stores page number and page
 * size, which createRequest passes to AnswerApi.getRecommendList.
 */
package com.veltavan.bxjd.network.auth.answer;

import io.reactivex.Observable;

import com.veltavan.bxjd.network.auth.TokenRefreshRequest;
import com.veltavan.bxjd.network.result.answer.RecommendListResult;
import com.veltavan.bxjd.network.service.AnswerApi;

/**
 * 获取推荐列表
 */
public class RecommendListRequest extends TokenRefreshRequest<RecommendListResult> {

    private AnswerApi api = new AnswerApi();
    private String pageNo;//当前页数（我的推荐）
    private String pageSize;//每页条数（我的推荐）

    /**
     * Both are strings, e.g. "1" and "10" for a first page of ten; set them before createRequest
     * runs.
     */
    public void setRecommendParams(String pageNo,String pageSize) {
        this.pageNo = pageNo;
        this.pageSize = pageSize;
    }

    @Override
    protected Observable<RecommendListResult> createRequest() {
        return api.getRecommendList(pageNo,pageSize);
    }
}
