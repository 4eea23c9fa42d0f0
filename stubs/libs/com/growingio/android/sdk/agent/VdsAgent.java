/*
 * Stand-in for the GrowingIO analytics SDK (com.growingio.android.sdk, not served by Maven
 * Central). Its build plugin put these calls into the app: the tracking hooks (onClick,
 * onNewIntent, onReceiveLocation) record nothing, while the show and set calls replaced the
 * app's own call and so must perform it.
 */
package com.growingio.android.sdk.agent;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.baidu.location.BDLocation;

public final class VdsAgent {

    private VdsAgent() {
    }

    public static void onClick(Object listener, View view) {
    }

    public static void onClick(Object listener, DialogInterface dialog, int which) {
    }

    public static void onNewIntent(Activity activity, Intent intent) {
    }

    public static void onReceiveLocation(Object listener, BDLocation location) {
    }

    public static void showToast(Toast toast) {
        toast.show();
    }

    public static void showDialog(Dialog dialog) {
        dialog.show();
    }

    public static void showAtLocation(PopupWindow popupWindow, View parent, int gravity, int x, int y) {
        popupWindow.showAtLocation(parent, gravity, x, y);
    }

    public static void setWebChromeClient(WebView webView, WebChromeClient client) {
        webView.setWebChromeClient(client);
    }
}
