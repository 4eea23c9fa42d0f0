/*
 * Stand-in for the Umeng share and sign-in SDK (com.umeng.socialize, not served by Maven
 * Central): an image to share, from a URL or a resource.
 */
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {

    private final String source;

    public UMImage(Context context, String url) {
        source = url;
    }

    public UMImage(Context context, int resId) {
        source = "res:" + resId;
    }

    @Override
    public String toString() {
        return "image " + source;
    }
}
