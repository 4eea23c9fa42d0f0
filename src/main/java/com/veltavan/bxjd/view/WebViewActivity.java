/*
 * Shows a web page in an activity. The loaded URL is the "webUrl" extra followed directly by the
 * "webStr" extra, encoded as URL-safe Base64 without line breaks. The "webTitle" extra is shown
 * until a page finishes, then the page's own title replaces it. The progress bar appears on page
 * start, tracks progress and hides at 100. Back steps through WebView history before leaving.
 * WebView timers pause and resume with the activity, and the WebView is destroyed with it.
 */
package com.veltavan.bxjd.view;

import android.annotation.SuppressLint;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.view.WindowManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.growingio.android.sdk.agent.VdsAgent;
import com.veltavan.bxjd.R;
import com.veltavan.bxjd.binding.ActivityWebviewBinding;
import com.veltavan.bxjd.view.base.BaseActivity;

public class WebViewActivity extends BaseActivity {

    private ActivityWebviewBinding binding;
    private String                  url;
    private String                  webStr;
    private String                  title;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_webview);

        initWebView();
    }

    /**
     * Returning true after loadUrl keeps every navigation inside this WebView.
     */
    WebViewClient webViewClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            binding.webViewProgress.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            binding.headView.setTitle(view.getTitle(), 0, 0);
        }

        @Override
        public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
            // reject pages whose certificate cannot be verified
            sslErrorHandler.cancel();
        }
    };

    WebChromeClient chromeClient = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            // At 100 the bar is hidden without a final update; onPageStarted shows it again for
            // the next page.
            if (newProgress == 100) {
                binding.webViewProgress.setVisibility(View.GONE);
            } else {
                binding.webViewProgress.setProgress(newProgress);
            }
        }
    };

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {

        url = getIntent().getStringExtra("webUrl");
        title = getIntent().getStringExtra("webTitle");
        webStr = getIntent().getStringExtra("webStr");

        binding.headView.setLeftImageBtnListener(WebViewClickListener.create(this));
        binding.headView.setTitle(title, 0, 0);

        WebSettings mWebSettings = binding.webView.getSettings();
        // setMixedContentMode exists only from API 21, so older devices keep their default.
        if (Build.VERSION.SDK_INT >= 21) {
            mWebSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }

        mWebSettings.setSupportZoom(true);
        mWebSettings.setLoadWithOverviewMode(true);
        mWebSettings.setUseWideViewPort(true);

        mWebSettings.setDefaultTextEncodingName("utf-8");

        mWebSettings.setLoadsImagesAutomatically(true);
        // Pages are always fetched from the network rather than served from the HTTP cache.
        mWebSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        mWebSettings.setJavaScriptEnabled(true);
        mWebSettings.setJavaScriptCanOpenWindowsAutomatically(true);

        configureSettings(mWebSettings);

        VdsAgent.setWebChromeClient(binding.webView, chromeClient);
        binding.webView.setWebViewClient(webViewClient);

        // webStr must be non-null. getBytes uses the platform default charset, and padding is
        // kept, so "ab" appends "YWI=" with no separator added.
        binding.webView.loadUrl(url + Base64.encodeToString(webStr.getBytes(), Base64.URL_SAFE | Base64.NO_WRAP));
    }

    void onBackClick(View view){
        finish();
    }

    @Override
    public void onBackPressed() {
        // Walks back through page history first; only when there is none does back leave the
        // activity.
        if (binding.webView.canGoBack()) {
            binding.webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    private void configureSettings(WebSettings mWebSettings) {
        // enable Web Storage: localStorage, sessionStorage
        mWebSettings.setDomStorageEnabled(true);
        mWebSettings.setDatabaseEnabled(true);
        mWebSettings.setAppCacheEnabled(true);

        mWebSettings.setAppCachePath( mContext.getCacheDir().getAbsolutePath());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // resumeTimers and pauseTimers act on all WebViews in the process, not just this one.
        binding.webView.resumeTimers();
    }

    @Override
    protected void onPause() {
        super.onPause();
        binding.webView.pauseTimers();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Called after super.onDestroy; the WebView must not be used afterwards.
        binding.webView.destroy();
    }

}
