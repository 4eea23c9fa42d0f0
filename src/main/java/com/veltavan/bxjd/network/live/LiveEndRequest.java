/*
 * Ends a live session: configureEnd keeps the live user id apart from the body and puts the praise
 * and viewer counts into an EndLiveUpBean, and createRequest passes both to LiveApi.endLive. Call
 * configureEnd first, or the id goes out as null.
 */
package com.veltavan.bxjd.network.live;

import io.reactivex.Observable;

import com.veltavan.bxjd.network.auth.TokenRefreshRequest;
import com.veltavan.bxjd.network.bean.uploadbean.EndLiveUpBean;
import com.veltavan.bxjd.network.result.StringResult;
import com.veltavan.bxjd.network.service.LiveApi;

/**
 * 直播结束
 */
public class LiveEndRequest extends TokenRefreshRequest<StringResult> {

    private LiveApi api;

    private EndLiveUpBean request;

    private String liveUserId;

    public LiveEndRequest() {
        api = new LiveApi();
        request = new EndLiveUpBean();
    }

    @Override
    protected Observable<StringResult> createRequest() {
        return api.endLive(liveUserId, request);
    }

    public void configureEnd(String liveUserId, long praiseCount, long viewerCount) {
        this.liveUserId = liveUserId;
        request.setLivePraiseCount(praiseCount);
        request.setLiveViewerCount(viewerCount);
    }
}
