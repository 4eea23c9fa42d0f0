/*
 * Stand-in for the GrowingIO analytics SDK (com.growingio.android.sdk, not served by Maven
 * Central): starting the SDK sends nothing anywhere.
 */
package com.growingio.android.sdk.collection;

import android.app.Application;

public class GrowingIO {

    private static final GrowingIO INSTANCE = new GrowingIO();

    public static GrowingIO startWithConfiguration(Application application, Configuration configuration) {
        return INSTANCE;
    }
}
