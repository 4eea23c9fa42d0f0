/*
 * Carries a device's alias, deviceId, status and type, all Strings, so status and type take any
 * text a caller sets.
 */
package com.veltavan.bxjd.network.bean.uploadbean;

public class DeviceUpBean {
    private String alias;
    private String deviceId;
    private String status;
    private String type;

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setType(String type) {
        this.type = type;
    }
}
