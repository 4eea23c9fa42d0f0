/*
 * Stateless ValueCallback shared through one instance; each value it receives is cast to String
 * and passed to FamilyFragment.access$4300.
 */
package com.veltavan.bxjd.view.main;

import android.webkit.ValueCallback;

final class FamilyJsResultCallbackFirst implements ValueCallback {
    private static final FamilyJsResultCallbackFirst INSTANCE = new FamilyJsResultCallbackFirst();

    private  FamilyJsResultCallbackFirst() {
    }

    public static ValueCallback create() {
        return INSTANCE;
    }

    @Override
    public void onReceiveValue(Object value) {
        // A value that is not a String makes the cast throw.
        FamilyFragment.access$4300((String) value);
    }
}
