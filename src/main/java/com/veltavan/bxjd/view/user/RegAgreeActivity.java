/*
 * Displays the registration agreement as a web page inside a title-barred screen. initWebView sets
 * up the title bar, zoom, viewport, JavaScript, storage and popup settings, then attaches the two
 * client objects and loads the page. Link clicks and popup windows are kept inside the same
 * WebView, and the back key walks the page history before leaving the screen.
 */
package com.veltavan.bxjd.view.user;

import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.utils.WebViewUtils;
import com.veltavan.bxjd.BxjdApplication;
import com.veltavan.bxjd.R;
import com.veltavan.bxjd.binding.ActivityRegAgreeBinding;
import com.veltavan.bxjd.view.base.BaseActivity;

public class RegAgreeActivity extends BaseActivity implements View.OnClickListener{

    private ActivityRegAgreeBinding binding;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_reg_agree);
        initWebView();
    }


    private void initWebView(){
        // The title bar's left button is the only view given this activity as click listener,
        // which is why onClick finishes unconditionally.
        binding.titleBar.setup( R.string.reg_agree, 0, 0);
        binding.titleBar.setLeftImageBtnListener(this);
        WebSettings settings=binding.webView.getSettings();
        settings.setSupportZoom(true);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        settings.setDefaultTextEncodingName("utf-8");
        settings.setLoadsImagesAutomatically(true);
        settings.setJavaScriptEnabled(true);
        configureStorage(settings);
        configureWindows(settings);



        binding.webView.setWebChromeClient(webChromeClient);
        binding.webView.setWebViewClient(webViewClient);
        binding.webView.loadUrl("https://static.example/pre/app/h5/reg_agree.html");
        // Resumes the WebView's timers before the page runs scripts.
        binding.webView.resumeTimers();
        binding.webView.setOnKeyListener(this::handleBackKey);
    }

    /**
     * Consumes only a back key press when the page has history to go back to; otherwise it returns
     * false so the activity handles the key and closes.
     */
    boolean handleBackKey(View view, int keyCode, KeyEvent event) {
        boolean handled = false;
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK && binding.webView.canGoBack()) {
            binding.webView.goBack();
            handled = true;
        }
        return handled;
    }

    WebChromeClient webChromeClient=new WebChromeClient(){
        // Because multiple windows are enabled in configureWindows, popup requests arrive here and
        // are handed to WebViewUtils to load in the same WebView.
        public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message msg) {
            return WebViewUtils.loadPopupIn(binding.webView, msg);
        }

        @Override
        public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
            // Each geolocation request is answered with access denied and the choice is not
            // retained, so the page asks again next time.
            callback.invoke(origin, false, false);
            super.onGeolocationPermissionsShowPrompt(origin, callback);
        }

        @Override
        public void onGeolocationPermissionsHidePrompt() {
            super.onGeolocationPermissionsHidePrompt();
        }

        @Override
        public void onReceivedIcon(WebView view, Bitmap icon) {
            super.onReceivedIcon(view, icon);

        }
    };


    WebViewClient webViewClient=new WebViewClient(){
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
    };

    /**
     * Lets page scripts open windows without a user gesture; such requests are routed to
     * onCreateWindow.
     */
    private void configureWindows(WebSettings settings){
        settings.setSupportMultipleWindows(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
    }

    private void configureStorage(WebSettings settings){
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setAppCacheEnabled(true);
        // The application cache is kept in the app's own cache directory.
        String appCacheDir = BxjdApplication.getInstance().getCacheDir().getAbsolutePath();
        settings.setAppCachePath(appCacheDir);
    }

    @Override
    public void onClick(View v) {
        finish();
    }
}
