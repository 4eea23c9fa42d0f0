/*
 * Stateless shared callback that casts each received value to String and hands it to
 * FamilyFragment.sendJsResult, so one instance serves every caller.
 */
package com.veltavan.bxjd.view.main;

import android.webkit.ValueCallback;

final class ValueReceiver implements ValueCallback {

    private static final ValueReceiver INSTANCE = new ValueReceiver();

    private ValueReceiver() {
    }

    public static ValueCallback getInstance() {
        return INSTANCE;
    }

    @Override
    public void onReceiveValue(Object value) {
        FamilyFragment.sendJsResult((String) value);
    }
}
