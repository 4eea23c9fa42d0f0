/*
 * Fetches a page of live streams: configureList sets the FetchList action, a flag and paging
 * values on the instance's LiveUpBean, and createRequest sends that bean through
 * LiveApi.getLiveInfo.
 */
package com.veltavan.bxjd.network.live;

import io.reactivex.Observable;

import com.veltavan.bxjd.network.auth.TokenRefreshRequest;
import com.veltavan.bxjd.network.bean.resultbean.LiveBean;
import com.veltavan.bxjd.network.bean.uploadbean.LiveUpBean;
import com.veltavan.bxjd.network.service.LiveApi;

/**
 * 直播列表
 */
@SuppressWarnings("ALL")
public class LiveListRequest extends TokenRefreshRequest<LiveBean> {

    private LiveApi api;

    private LiveUpBean request;

    public LiveListRequest() {
        api = new LiveApi();
        request = new LiveUpBean();
    }

    @Override
    protected Observable<LiveBean> createRequest() {
        return api.getLiveInfo(request);
    }

    /**
     * pageNo and pageSize are copied without any range check, so a zero or negative value goes out
     * as it is.
     */
    public void configureList(int flag, int pageNo, int pageSize) {
        request.setAction("FetchList");
        request.setFlag(flag);
        request.setPageno(pageNo);
        request.setPagesize(pageSize);
    }
}
