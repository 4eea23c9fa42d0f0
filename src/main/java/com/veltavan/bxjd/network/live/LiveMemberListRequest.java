/*
 * Fetches a page of members in a live group: configureMemberList writes the FetchGroupMemberList
 * action, live user id, group id and paging into the instance's LiveUpBean, and createRequest
 * sends it through LiveApi.stopLive.
 */
package com.veltavan.bxjd.network.live;

import io.reactivex.Observable;

import com.veltavan.bxjd.network.auth.TokenRefreshRequest;
import com.veltavan.bxjd.network.bean.resultbean.LiveBean;
import com.veltavan.bxjd.network.bean.uploadbean.LiveUpBean;
import com.veltavan.bxjd.network.service.LiveApi;

/**
 * 群聊用户List
 */
@SuppressWarnings("ALL")
public class LiveMemberListRequest extends TokenRefreshRequest<LiveBean> {

    private LiveApi api;

    private LiveUpBean request;

    public LiveMemberListRequest() {
        api = new LiveApi();
        request = new LiveUpBean();
    }

    @Override
    protected Observable<LiveBean> createRequest() {
        return api.stopLive(request);
    }

    /**
     * No user id or flag is set here; those bean fields keep whatever they held before this call.
     */
    public void configureMemberList(String liveUserId, String groupId, int pageNo, int pageSize) {
        request.setAction("FetchGroupMemberList");
        request.setLiveuserid(liveUserId);
        request.setGroupid(groupId);
        request.setPageno(pageNo);
        request.setPagesize(pageSize);
    }
}
