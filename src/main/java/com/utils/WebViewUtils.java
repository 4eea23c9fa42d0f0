package com.utils;

import android.os.Message;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Helpers for web views that allow several windows.
 */
public class WebViewUtils {

    /**
     * Answers a page's request for a new window, given as onCreateWindow's message, with a
     * throwaway web view whose first navigation is loaded in target instead. Returns true, as
     * onCreateWindow does when it handles the request.
     */
    public static boolean loadPopupIn(final WebView target, Message resultMsg) {
        WebView popup = new WebView(target.getContext());
        popup.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView popupView, String url) {
                target.loadUrl(url);
                return true;
            }
        });
        ((WebView.WebViewTransport) resultMsg.obj).setWebView(popup);
        resultMsg.sendToTarget();
        return true;
    }
}
