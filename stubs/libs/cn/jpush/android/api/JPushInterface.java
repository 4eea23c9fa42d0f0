/*
 * Stand-in for the JPush SDK (cn.jpush.android.api, not served by Maven Central and needing a
 * native library). No push server is reached and no push arrives; setting the alias succeeds
 * and answers 0 with the alias and no tags on the main thread.
 */
package cn.jpush.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Collections;

public final class JPushInterface {

    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private JPushInterface() {
    }

    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context) {
    }

    public static void setLatestNotificationNumber(Context context, int maxNum) {
    }

    public static void setPushNotificationBuilder(Integer builderId, CustomPushNotificationBuilder builder) {
    }

    public static void setAlias(Context context, String alias, TagAliasCallback callback) {
        if (callback != null) {
            HANDLER.post(() -> callback.gotResult(0, alias, Collections.<String>emptySet()));
        }
    }
}
