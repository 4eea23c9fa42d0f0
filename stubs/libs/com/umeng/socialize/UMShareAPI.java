/*
 * Stand-in for the Umeng share and sign-in SDK (com.umeng.socialize, not served by Maven
 * Central). WeChat counts as installed, and signing in with it hands over a fixed test user
 * read from these system properties (defaults in brackets):
 *   umeng.wechat.openid  [wx-test-openid]   passed as "uid" and "openid"
 *   umeng.wechat.name    [WeChat Tester]    passed as "name"
 *   umeng.wechat.iconurl [empty]            passed as "iconurl"
 *   umeng.wechat.gender  [男]               passed as "gender"
 * The listener hears onStart, then onComplete, on the main thread.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

public class UMShareAPI {

    /** The action code the real SDK reports for fetching the user's profile. */
    private static final int ACTION_GET_PROFILE = 2;

    private static UMShareAPI instance;

    private final Handler handler = new Handler(Looper.getMainLooper());

    private UMShareAPI() {
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    public void setShareConfig(UMShareConfig config) {
    }

    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        return true;
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        handler.post(() -> {
            listener.onStart(platform);
            Map<String, String> user = new HashMap<>();
            String openId = System.getProperty("umeng.wechat.openid", "wx-test-openid");
            user.put("uid", openId);
            user.put("openid", openId);
            user.put("name", System.getProperty("umeng.wechat.name", "WeChat Tester"));
            user.put("iconurl", System.getProperty("umeng.wechat.iconurl", ""));
            user.put("gender", System.getProperty("umeng.wechat.gender", "男"));
            listener.onComplete(platform, ACTION_GET_PROFILE, user);
        });
    }

    /** Results of the platform's own screens; the stand-in opens none. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
