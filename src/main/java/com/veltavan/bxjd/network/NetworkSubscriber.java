package com.veltavan.bxjd.network;

import android.app.Activity;

/**
 * The observer the policy screens extend: the same error handling as ActivityErrorObserver (close
 * the progress dialog, show the error text).
 */
public class NetworkSubscriber<T> extends ActivityErrorObserver<T> {

    public NetworkSubscriber(Activity activity) {
        super(activity);
    }
}
