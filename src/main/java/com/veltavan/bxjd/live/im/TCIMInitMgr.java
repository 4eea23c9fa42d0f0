package com.veltavan.bxjd.live.im;

import android.content.Context;
import android.text.TextUtils;

/**
 * Sets up IM when the app starts: an account that is still signed in keeps its IM identity, so
 * the profile of the chat user is known before the next sign-in to IM.
 */
public class TCIMInitMgr {

    public static void init(Context context) {
        // SpUtils is set up later in the application's onCreate, so the account file is read directly.
        String userId = context.getSharedPreferences("account", Context.MODE_PRIVATE).getString("userId", "");
        if (!TextUtils.isEmpty(userId)) {
            TCUserInfoMgr.getInstance().setUserId(userId);
        }
    }
}
