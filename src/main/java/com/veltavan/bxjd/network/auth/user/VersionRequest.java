/*
 * Checks for app updates by sending a version name to UserService.getVersion; the name is stored
 * with setVersionName and read when createRequest runs.
 */
package com.veltavan.bxjd.network.auth.user;

import io.reactivex.Observable;

import com.veltavan.bxjd.network.auth.TokenRefreshRequest;
import com.veltavan.bxjd.network.result.user.VersionResult;
import com.veltavan.bxjd.network.service.UserService;

/**
 * 获得版本更新情况
 */
public class VersionRequest extends TokenRefreshRequest<VersionResult>{
    private UserService api;
    private String versionName;

    public VersionRequest() {
        api = new UserService();
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    /**
     * A null versionName is passed on if the setter was skipped.
     */
    @Override
    protected Observable<VersionResult> createRequest() {
        return api.getVersion(versionName);
    }
}
