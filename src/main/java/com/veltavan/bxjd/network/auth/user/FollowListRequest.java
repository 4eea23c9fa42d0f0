/*
 * Loads one page of a follow list. The constructor fixes which list, and createRequest picks
 * FollowApi.getFans or getAttentions from that flag, using the page set by setPage. Both replies
 * share ConsultantListResult.
 */
package com.veltavan.bxjd.network.auth.user;

import io.reactivex.Observable;

import com.example.webdemo.d.RepositoryUtils;
import com.example.webdemo.network.RetrofitClient;
import com.veltavan.bxjd.network.api.FollowApi;
import com.veltavan.bxjd.network.auth.TokenRefreshRequest;
import com.veltavan.bxjd.network.result.consultant.ConsultantListResult;

/**
 * 我的关注 / 我的粉丝列表请求
 */
public class FollowListRequest extends TokenRefreshRequest<ConsultantListResult> {
    private FollowApi api = RetrofitClient.getInstance().createService(FollowApi.class);
    /**
     * Final, so one instance always serves the same list; showing the other list needs a second
     * instance.
     */
    private final boolean fans;
    private String page;

    /**
     * @param fans true: 关注我的人；false: 我关注的人
     */
    public FollowListRequest(boolean fans) {
        this.fans = fans;
    }

    /**
     * Call this before each request, because the page is read only when createRequest runs.
     */
    public void setPage(String page) {
        this.page = page;
    }

    @Override
    protected Observable<ConsultantListResult> createRequest() {
        return RepositoryUtils.handleResponse(fans ? api.getFans(page) : api.getAttentions(page));
    }
}
