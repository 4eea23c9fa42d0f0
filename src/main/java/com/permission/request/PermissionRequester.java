package com.permission.request;

import android.app.Activity;

import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observable;

/**
 * Asks for runtime permissions through RxPermissions: request(..) emits true when every one of
 * them is granted, false otherwise.
 */
public class PermissionRequester {

    private final RxPermissions permissions;

    public PermissionRequester(Activity activity) {
        this.permissions = new RxPermissions(activity);
    }

    public Observable<Boolean> request(String... names) {
        return permissions.request(names);
    }

    public Observable<Boolean> requestPermission(String... names) {
        return request(names);
    }
}
