/*
 * Gives the H5 host, which every getter takes from ServerConfig.getBaseUrl, and shares links
 * through the Umeng ShareAction. Each public share variant ends in the eight-argument share. That
 * method builds one UMWeb with a title, a description and an optional thumbnail, and sends it to
 * the chosen platform. The Weixin variants fix the platform and pass a result listener. The others
 * pass no listener.
 */
package com.veltavan.bxjd.share;

import android.app.Activity;
import android.text.TextUtils;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.veltavan.bxjd.util.ServerConfig;

/**
 * Shares web pages through the Umeng share SDK, and names the host the shared pages live on.
 */
public class ShareHelper {

    public static String getBaseUrl() {
        return ServerConfig.getBaseUrl();
    }

    public static String getWebBaseUrl() {
        return getBaseUrl();
    }

    public static String getShareHost() {
        return getBaseUrl();
    }

    /**
     * The parameter order here (url, title, content) differs from the eight-argument overload
     * (title, content, url). The arguments are reordered on the way through.
     */
    public static void share(Activity activity, String url, String title, String content, String imageUrl,
                             SHARE_MEDIA media) {
        share(activity, title, content, url, imageUrl, 0, media, null);
    }

    public static void shareWeb(Activity activity, String url, String title, String content, String imageUrl,
                                SHARE_MEDIA media) {
        share(activity, url, title, content, imageUrl, media);
    }

    /**
     * WEIXIN shares to a chat; shareWeixinCircle below sends the same page to WEIXIN_CIRCLE.
     */
    public static void shareWeixin(Activity activity, UMShareListener listener, String url, String title,
                                   String content, String imageUrl) {
        share(activity, title, content, url, imageUrl, 0, SHARE_MEDIA.WEIXIN, listener);
    }

    public static void shareWeixinCircle(Activity activity, UMShareListener listener, String url, String title,
                                         String content, String imageUrl) {
        share(activity, title, content, url, imageUrl, 0, SHARE_MEDIA.WEIXIN_CIRCLE, listener);
    }

    /**
     * Passing a null image URL means the shared page has no thumbnail.
     */
    public static void shareToWeixin(Activity activity, UMShareListener listener, String url, String title,
                                     String content) {
        shareWeixin(activity, listener, url, title, content, null);
    }

    public static void shareToFriends(Activity activity, UMShareListener listener, String url, String title,
                                      String content) {
        shareWeixinCircle(activity, listener, url, title, content, null);
    }

    /**
     * Every type is shared as a web page: the link (the image URL when there is none) with title,
     * text and, when given, the image as thumbnail. The listener hears how it went.
     */
    public static void share(Activity activity, String title, String content, String url, String imageUrl,
                             int type, SHARE_MEDIA media, UMShareListener listener) {
        // A null activity makes the call do nothing, and the listener hears nothing.
        if (activity == null) {
            return;
        }
        // An empty or null url shares the image address as the link instead. For example, url ""
        // with imageUrl "a.png" shares a page that points to "a.png".
        UMWeb web = new UMWeb(TextUtils.isEmpty(url) ? imageUrl : url);
        web.setTitle(title);
        web.setDescription(content);
        if (!TextUtils.isEmpty(imageUrl)) {
            web.setThumb(new UMImage(activity, imageUrl));
        }
        // The listener may be null, as it is from the six-argument share.
        new ShareAction(activity).setPlatform(media).withMedia(web).setCallback(listener).share();
    }
}
