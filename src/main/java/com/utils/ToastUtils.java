/*
 * Every method here shows a short-duration toast. Only the two show overloads call Toast
 * themselves: one takes text and one takes a resource id. Each other name passes its argument on
 * to one of these two, so a change made in show affects every caller.
 */
package com.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Shows short toasts. The show* names are the same call under the names the screens use.
 */
public class ToastUtils {

    public static void show(Context context, CharSequence text) {
        // Toast needs a thread with a Looper, normally the main thread, and a Context to make the
        // toast view from.
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    /**
     * makeText resolves resId through the context's resources, so an id that is not a string
     * resource throws Resources.NotFoundException.
     */
    public static void show(Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(Context context, CharSequence text) {
        show(context, text);
    }

    public static void showToast(Context context, int resId) {
        show(context, resId);
    }

    public static void showShort(Context context, CharSequence text) {
        show(context, text);
    }

    public static void showShort(Context context, int resId) {
        show(context, resId);
    }

    public static void showTip(Context context, CharSequence text) {
        show(context, text);
    }

    public static void showWarning(Context context, CharSequence text) {
        show(context, text);
    }

    public static void showMessage(Context context, CharSequence text) {
        show(context, text);
    }

    public static void showError(Context context, CharSequence text) {
        show(context, text);
    }
}
