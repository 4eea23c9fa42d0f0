package com.quanora.kepler.plugin.comm;

import android.util.Log;

/**
 * Error log of the Kepler module.
 */
public class PALog {

    public static void e(String tag, String message) {
        Log.e(tag, message);
    }
}
