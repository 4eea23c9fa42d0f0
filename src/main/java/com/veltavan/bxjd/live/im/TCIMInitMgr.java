package com.veltavan.bxjd.live.im;

import android.content.Context;
import android.text.TextUtils;

import com.utils.SpUtils;

/**
 * Sets up IM when the app starts: an account that is still signed in keeps its IM identity, so
 * the profile of the chat user is known before the next sign-in to IM.
 */
public class TCIMInitMgr {

    public static void init(Context context) {
        String userId = SpUtils.getString("userId", "", "account");
        if (!TextUtils.isEmpty(userId)) {
            TCUserInfoMgr.getInstance().setUserId(userId);
        }
    }
}
