package com.veltavan.bxjd.network;

import android.app.Activity;

/**
 * A callback with onSuccess/onFailure on top of ActivityErrorSubscriber: a result goes to
 * onSuccess; an error goes to onFailure, which by default hands it to onError, the close-progress
 * and show-error handling.
 */
public class ResultCallback<T> extends ActivityErrorSubscriber<T> {

    public ResultCallback(Activity activity) {
        super(activity);
    }

    @Override
    public void onNext2(T t) {
        onSuccess(t);
    }

    @Override
    public void onError2(Throwable e) {
        onFailure(e);
    }

    public void onSuccess(T t) {
    }

    public void onFailure(Throwable e) {
        onError(e);
    }

    public void onError(Throwable e) {
        super.onError2(e);
    }
}
