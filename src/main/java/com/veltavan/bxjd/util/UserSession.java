package com.veltavan.bxjd.util;

import android.text.TextUtils;

import com.utils.SpUtils;

/**
 * The signed-in user as kept in the "account" preferences: logged in while an access token is
 * stored.
 */
public class UserSession {

    private static final String ACCOUNT = "account";

    public static String getToken() {
        return SpUtils.getString("access_token", "", ACCOUNT);
    }

    public static String getUserId() {
        return SpUtils.getString("userId", "", ACCOUNT);
    }

    public static String getMobile() {
        return SpUtils.getString("phoneNumber", "", ACCOUNT);
    }

    /** The user's number with outside services: the app's user id. */
    public static String getExternalNo() {
        return getUserId();
    }

    public static boolean isLoggedOut() {
        return TextUtils.isEmpty(getToken());
    }

    public static boolean needLogin() {
        return isLoggedOut();
    }

    /**
     * Whether the family page waits before loading. It loads at once: it shows a logged-out user
     * its own sign-in state, and MainActivity reloads it with the token after login (event 8).
     */
    public static boolean isHomeLoadDeferred() {
        return false;
    }
}
