package com.log.core;

import android.util.Log;

/**
 * Debug log under the app's tag.
 */
public class Logger {

    private static final String TAG = "bxjd";

    public static void log(Object message) {
        Log.d(TAG, String.valueOf(message));
    }
}
