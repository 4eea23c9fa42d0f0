/*
 * Shows the server's /cardChangeIndex page in a WebView and keeps every link inside that view.
 * initData attaches the client and builds the URL from ServerConfig's base URL plus the access
 * token stored in the "account" preferences. initData and getWebView both read binding, so
 * setupViews must have run before either is called.
 */
package com.veltavan.bxjd.view;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.veltavan.bxjd.R;
import com.veltavan.bxjd.databinding.CardActivityBinding;
import com.veltavan.bxjd.util.ServerConfig;
import com.veltavan.bxjd.view.base.BaseWebViewActivity;
import com.utils.SpUtils;

public class CardActivity extends BaseWebViewActivity {
    private CardActivityBinding binding;


    @Override
    protected WebView getWebView() {
        return binding.webView;
    }

    @Override
    protected void setupViews() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_card);
    }

    @Override
    protected void initData() {
        binding.webView.setWebViewClient(webViewClient);
        // The token is read under "access_token" with an empty default, so if nothing is stored
        // the URL still loads with an empty token parameter.
        binding.webView.loadUrl(ServerConfig.getBaseUrl() + "/cardChangeIndex?token=" + SpUtils.getString("access_token", "", "account"));

    }

    @Override
    protected Activity getHostActivity() {
        return this;
    }

    WebViewClient webViewClient = new WebViewClient() {
        // Loads each requested URL into the same WebView and returns true, so no link is passed to
        // an outside browser.
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

        // Cancels the load on any certificate error, so the page stops instead of continuing over
        // that connection.
        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            handler.cancel();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
