package com.utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

/**
 * The Activity behind a Context, unwrapping ContextWrappers; null when there is none.
 */
public class ActivityUtils {

    public static Activity getActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
