/*
 * Provides one shared ValueCallback with no state; each value it receives is cast to String and
 * passed to WebViewLoadHandler's static handleResultOne.
 */
package com.veltavan.bxjd.view.base;

import android.webkit.ValueCallback;

final class ValueCallbackOne implements ValueCallback {

    private static final ValueCallbackOne INSTANCE = new ValueCallbackOne();

    private ValueCallbackOne() {
    }

    public static ValueCallback getInstance() {
        return INSTANCE;
    }

    @Override
    public void onReceiveValue(Object value) {
        WebViewLoadHandler.handleResultOne((String) value);
    }
}
