/*
 * Provides one shared ValueCallback with no state; each value it receives is cast to String and
 * passed to WebViewLoadHandler's static handleResultThree.
 */
package com.veltavan.bxjd.view.base;

import android.webkit.ValueCallback;

final class ValueCallbackThree implements ValueCallback {

    private static final ValueCallbackThree INSTANCE = new ValueCallbackThree();

    private ValueCallbackThree() {
    }

    public static ValueCallback getInstance() {
        return INSTANCE;
    }

    @Override
    public void onReceiveValue(Object value) {
        WebViewLoadHandler.handleResultThree((String) value);
    }
}
