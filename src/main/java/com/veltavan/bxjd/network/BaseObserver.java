package com.veltavan.bxjd.network;

import android.app.Activity;

/**
 * The observer the later screens extend: the same error handling as ActivityErrorObserver (close
 * the progress dialog, show the error text).
 */
public class BaseObserver<T> extends ActivityErrorObserver<T> {

    public BaseObserver(Activity activity) {
        super(activity);
    }
}
