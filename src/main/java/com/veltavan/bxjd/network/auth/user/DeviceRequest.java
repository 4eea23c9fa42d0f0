/*
 * Reports device information: setDevice fills a DeviceUpBean held by the request, and
 * createRequest uploads that same bean through UserService.uploadDevice.
 */
package com.veltavan.bxjd.network.auth.user;

import io.reactivex.Observable;

import com.veltavan.bxjd.network.auth.TokenRefreshRequest;
import com.veltavan.bxjd.network.bean.uploadbean.DeviceUpBean;
import com.veltavan.bxjd.network.result.StringResult;
import com.veltavan.bxjd.network.service.UserService;

/**
 * 设备信息上报
 */
public class DeviceRequest extends TokenRefreshRequest<StringResult>{
    private UserService api;
    private DeviceUpBean bean;

    public DeviceRequest() {
        api = new UserService();
        bean = new DeviceUpBean();
    }

    //alias:别名；deviceId:设备号；status:状态；type:设备类型
    public void setDevice(String alias,String deviceId,String status,String type) {
        // All four fields are set together, so calling setDevice again replaces every one of them
        // in the shared bean.
        bean.setAlias(alias);
        bean.setDeviceId(deviceId);
        bean.setStatus(status);
        bean.setType(type);
    }

    /**
     * Sends whatever the bean holds when called, so setDevice should come first.
     */
    @Override
    protected Observable<StringResult> createRequest() {
        return api.uploadDevice(bean);
    }
}
