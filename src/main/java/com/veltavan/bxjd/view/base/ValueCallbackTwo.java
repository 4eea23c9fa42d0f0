/*
 * Provides one shared ValueCallback with no state; each value it receives is cast to String and
 * passed to WebViewLoadHandler's static handleResultTwo.
 */
package com.veltavan.bxjd.view.base;

import android.webkit.ValueCallback;

final class ValueCallbackTwo implements ValueCallback {

    private static final ValueCallbackTwo INSTANCE = new ValueCallbackTwo();

    private ValueCallbackTwo() {
    }

    public static ValueCallback getInstance() {
        return INSTANCE;
    }

    @Override
    public void onReceiveValue(Object value) {
        WebViewLoadHandler.handleResultTwo((String) value);
    }
}
