/*
 * The H5 base address is read from preferences on every call, so a changed "webUrl" applies at
 * once. getWebHost returns the same value. The share overloads pass their arguments straight to
 * ShareHelper, whose own getBaseUrl calls back here.
 */
package com.veltavan.bxjd.util;

import android.app.Activity;
import android.text.TextUtils;

import com.example.webdemo.network.ApiUrls;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.utils.SpUtils;
import com.veltavan.bxjd.share.ShareHelper;

/**
 * Where the H5 pages live: the "webUrl" preference, else the app server's address.
 */
public class ServerConfig {

    public static String getBaseUrl() {
        String url = SpUtils.getString("webUrl", "");
        // A missing or empty preference falls back to the API server's base URL.
        return TextUtils.isEmpty(url) ? ApiUrls.getBaseUrl() : url;
    }

    public static String getWebHost() {
        return getBaseUrl();
    }

    public static void share(Activity activity, String url, String title, String content, String imageUrl,
                             SHARE_MEDIA media) {
        ShareHelper.share(activity, url, title, content, imageUrl, media);
    }

    /**
     * In this overload the title and content come before the url, unlike the six-argument share
     * above.
     */
    public static void share(Activity activity, String title, String content, String url, String imageUrl,
                             int type, SHARE_MEDIA media, UMShareListener listener) {
        ShareHelper.share(activity, title, content, url, imageUrl, type, media, listener);
    }
}
