/*
 * Shows an HTML page in a WebView and lets the user confirm or leave. Every input arrives as an
 * intent extra read once in initViews: the page address is webUrl with the URL-safe Base64 of
 * webStr appended. The question id, title and topic ids are only held so they can be forwarded
 * when confirm is pressed. Both web clients share the binding's progress bar, and the lifecycle
 * callbacks pause, resume and finally destroy the WebView.
 */
package com.veltavan.bxjd.view.insurance.answer;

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

import com.veltavan.bxjd.ActivityNavigator;
import com.veltavan.bxjd.R;
import com.veltavan.bxjd.binding.AnswerNotesBinding;
import com.veltavan.bxjd.view.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class AnswerNotesActivity extends BaseActivity {

    private AnswerNotesBinding binding;
    private String questionId;
    private String questionTitle;
    private List<String> topicIds = new ArrayList<> ();
    private String webUrl;
    private String webTitle;
    private String webStr;


    @Override
    public void onCreate (Bundle savedInstanceState) {
        super.onCreate (savedInstanceState);

        // Keeps the keyboard hidden when the screen opens and resizes the window when it does
        // appear, so the page and confirm button stay above it.
        getWindow ().setSoftInputMode (WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        binding = DataBindingUtil.setContentView (this, R.layout.activity_notes);
        initViews ();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initViews () {
        questionId = getIntent ().getStringExtra ("questionId");
        questionTitle = getIntent ().getStringExtra ("questionTitle");
        // Returns null when the extra is absent, replacing the empty list; that null is then
        // passed to ActivityNavigator.toAnswer.
        topicIds = getIntent ().getStringArrayListExtra ("topicIds");
        webUrl = getIntent ().getStringExtra ("webUrl");
        webTitle = getIntent ().getStringExtra ("webTitle");
        webStr = getIntent ().getStringExtra ("webStr");

        binding.titleBar.setLeftImageBtnListener (this::onBackClick);
        binding.titleBar.setTitle (webTitle, 0, 0);
        binding.confirmButton.setOnClickListener (this::onConfirmClick);

        WebSettings settings = binding.webView.getSettings ();
        if (Build.VERSION.SDK_INT >= 21) {
            settings.setMixedContentMode (WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        settings.setSupportZoom (true);
        settings.setLoadWithOverviewMode (true);
        // Wide viewport with overview mode scales a page out to fit the screen width, and zoom
        // support lets the user scale it back in.
        settings.setUseWideViewPort (true);
        settings.setDefaultTextEncodingName ("utf-8");
        settings.setLoadsImagesAutomatically (true);
        settings.setCacheMode (WebSettings.LOAD_NO_CACHE);
        settings.setJavaScriptEnabled (true);
        settings.setJavaScriptCanOpenWindowsAutomatically (true);
        configureWebSettings (settings);
        binding.webView.setWebChromeClient (webChromeClient);
        binding.webView.setWebViewClient (webViewClient);

        // getBytes uses the platform charset, which is UTF-8 on Android. URL_SAFE swaps '+' and
        // '/' for '-' and '_', and NO_WRAP drops line breaks, so the result can sit in a URL; '='
        // padding stays, e.g. "ab" becomes "YWI=". webStr must be non-null here.
        binding.webView.loadUrl (webUrl + Base64.encodeToString (webStr.getBytes (), Base64.URL_SAFE | Base64.NO_WRAP));
    }


    final void onBackClick (View view) {
        finish ();
    }

    /**
     * Without a question id the screen just closes. Otherwise it opens the answer screen with the
     * stored question data and then closes, so this page is not left under it.
     */
    final void onConfirmClick (View view) {
        if (questionId == null) {
            finish ();
        } else {
            ActivityNavigator.toAnswer (mContext, questionId, questionTitle, topicIds);
            finish ();
        }
    }

    /**
     * The system back key first steps back through pages opened inside the WebView and leaves the
     * screen only when there is no history, while the title-bar back button closes directly.
     */
    @Override
    public void onBackPressed () {
        if (binding.webView.canGoBack ()) {
            binding.webView.goBack ();
        } else {
            super.onBackPressed ();
        }
    }

    private void configureWebSettings (WebSettings settings) {
        settings.setDomStorageEnabled (true);
        settings.setDatabaseEnabled (true);
        settings.setAppCacheEnabled (true);
        settings.setAppCachePath (mContext.getCacheDir ().getAbsolutePath ());
    }

    WebViewClient webViewClient = new WebViewClient () {
        @Override
        public boolean shouldOverrideUrlLoading (WebView view, String url) {
            view.loadUrl (url);
            return true;
        }

        @Override
        public void onPageStarted (WebView view, String url, Bitmap favicon) {
            super.onPageStarted (view, url, favicon);
            binding.progressBar.setVisibility (View.VISIBLE);
        }

        @Override
        public void onPageFinished (WebView view, String url) {
            super.onPageFinished (view, url);
        }

        @Override
        public void onReceivedSslError (WebView view, SslErrorHandler handler, SslError error) {
            handler.cancel ();
        }
    };

    WebChromeClient webChromeClient = new WebChromeClient () {
        @Override
        public void onProgressChanged (WebView view, int newProgress) {
            super.onProgressChanged (view, newProgress);
            // At 100 the bar is hidden, and onPageStarted shows it again for the next page.
            if (newProgress == 100) {
                binding.progressBar.setVisibility (View.GONE);
            } else {
                binding.progressBar.setProgress (newProgress);
            }
        }
    };


    @Override
    protected void onResume () {
        super.onResume ();
        // resumeTimers and pauseTimers act on every WebView in the process, so JavaScript timers
        // stop while this screen is paused.
        binding.webView.resumeTimers ();
    }

    @Override
    protected void onPause () {
        super.onPause ();
        binding.webView.pauseTimers ();
    }

    @Override
    protected void onDestroy () {
        super.onDestroy ();
        binding.webView.destroy ();
    }
}
