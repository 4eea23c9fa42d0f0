/*
 * Stand-in for the JPush SDK (cn.jpush.android.api, not served by Maven Central and needing a
 * native library): the layout of a custom notification. The stand-in receives no pushes, so the
 * layout is never used.
 */
package cn.jpush.android.api;

import android.content.Context;

public class CustomPushNotificationBuilder {

    public int statusBarDrawable;
    public int layoutIconDrawable;

    public CustomPushNotificationBuilder(Context context, int layout, int iconViewId, int titleViewId, int textViewId) {
    }
}
