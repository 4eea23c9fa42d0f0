/*
 * Stateless ValueCallback shared through one instance; each value it receives is cast to String
 * and passed to FamilyFragment.FamilyLoadCallback.access$2100.
 */
package com.veltavan.bxjd.view.main;

import android.webkit.ValueCallback;

final class FamilyDetailValueCallbackA implements ValueCallback {

    private static final FamilyDetailValueCallbackA INSTANCE = new FamilyDetailValueCallbackA();

    private FamilyDetailValueCallbackA() {

    }

    public static ValueCallback create() {
        return INSTANCE;
    }

    @Override
    public void onReceiveValue(Object value) {
        // A value that is not a String makes the cast throw, while null passes through unchanged.
        FamilyFragment.FamilyLoadCallback.access$2100((String) value);
    }
}
