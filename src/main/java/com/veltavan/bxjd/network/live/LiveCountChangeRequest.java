/*
 * Changes a live user count: configureCountChange writes the ChangeCount action and its parameters
 * into the instance's LiveUpBean, and createRequest sends that bean through LiveApi.updateLive.
 * Configure before the request is created.
 */
package com.veltavan.bxjd.network.live;

import io.reactivex.Observable;

import com.veltavan.bxjd.network.auth.TokenRefreshRequest;
import com.veltavan.bxjd.network.bean.resultbean.LiveBean;
import com.veltavan.bxjd.network.bean.uploadbean.LiveUpBean;
import com.veltavan.bxjd.network.service.LiveApi;

/**
 * 用户数量修改
 */
@SuppressWarnings("ALL")
public class LiveCountChangeRequest extends TokenRefreshRequest<LiveBean> {

    private LiveApi api;

    private LiveUpBean request;

    public LiveCountChangeRequest() {
        api = new LiveApi();
        request = new LiveUpBean();
    }

    @Override
    protected Observable<LiveBean> createRequest() {
        return api.updateLive(request);
    }

    /**
     * deletefileid 为 null 时传空字符串
     */
    public void configureCountChange(String userid, int type, int optype, int flag, String deletefileid) {
        request.setAction("ChangeCount");
        request.setUserid(userid);
        request.setType(type);
        request.setOptype(optype);
        request.setFlag(flag);
        // The fileid field never ends up null: a null deletefileid is stored as an empty string,
        // while any other value, such as "f12", is stored as given.
        request.setFileid(deletefileid == null ? "" : deletefileid);
    }
}
