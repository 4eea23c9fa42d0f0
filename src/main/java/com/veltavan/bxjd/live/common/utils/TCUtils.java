package com.veltavan.bxjd.live.common.utils;

import android.app.Activity;
import android.content.Context;
import android.support.v7.app.AlertDialog;

import com.veltavan.bxjd.ActivityNavigator;
import com.veltavan.bxjd.live.im.TCLoginMgr;
import com.utils.SpUtils;

/**
 * Live/IM helpers.
 */
public class TCUtils {

    /**
     * The account was signed in elsewhere: this device is signed out (account data and IM) and
     * the user may sign in again.
     */
    public static void showKickOutDialog(Context context) {
        if (!(context instanceof Activity) || ((Activity) context).isFinishing()) {
            return;
        }
        SpUtils.clear("account");
        TCLoginMgr.getInstance().imLogout();
        new AlertDialog.Builder(context)
                .setMessage("您的账号已在其他设备登录，请重新登录")
                .setCancelable(false)
                .setNegativeButton("取消", null)
                .setPositiveButton("重新登录", (dialog, which) ->
                        ActivityNavigator.startLoginSelectActivity((Activity) context))
                .show();
    }
}
