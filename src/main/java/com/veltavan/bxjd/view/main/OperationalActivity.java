/*
 * Shows a banner's web page in a WebView under a header bar, appending the user's session details
 * to the URL. initData builds JSON from the access token, channel, phone number and build channel
 * metadata, then encodes it as URL-safe Base64 and adds it to the bannerUrl extra. The WebView
 * client keeps link loads in this view, shows the progress bar when a page starts and sets the
 * header to the page title when it finishes. The chrome client advances and hides the progress
 * bar, asks before sharing location and gives new-window requests the same WebView.
 */
package com.veltavan.bxjd.view.main;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Message;
import android.util.Base64;
import android.view.View;
import android.view.WindowManager;
import android.webkit.GeolocationPermissions;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.gson.Gson;
import com.veltavan.bxjd.BxjdApplication;
import com.veltavan.bxjd.R;
import com.veltavan.bxjd.binding.OperationalBinding;
import com.veltavan.bxjd.network.bean.resultbean.TokenStringBean;
import com.veltavan.bxjd.view.base.BaseWebViewActivity;
import com.utils.MetaDataUtils;
import com.utils.SpUtils;

public class OperationalActivity extends BaseWebViewActivity {

    private OperationalBinding binding;

    /**
     * binding is set only in setupViews, so this returns null until that has run.
     */
    @Override
    protected WebView getWebView() {
        return binding.webView;
    }

    @Override
    protected void setupViews() {
        // Resize mode lets the keyboard shrink the window instead of covering page fields, and the
        // keyboard stays hidden on entry.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_operational);
        binding.headView.setLeftImageBtnListener(OperationalActivityClickListener.create(this));
        binding.headView.setTitle(R.string.app_name, 0, 0);
    }

    @Override
    protected Activity getHostActivity() {
        return this;
    }

    /**
     * Finishes at once rather than stepping back through the WebView's history.
     */
    void onLeftButtonClick(View view) {
        finish();
    }

    WebViewClient webViewClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Every link loads in this same WebView instead of being handed to another app.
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
            binding.headView.setTitle(view.getTitle(),0,0);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            handler.cancel();
        }
    };

    WebChromeClient webChromeClient = new WebChromeClient() {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            // The bar is hidden at 100 and only updated below it; onPageStarted makes it visible
            // again for the next load.
            if (newProgress == 100) {
                binding.webViewProgress.setVisibility(View.GONE);
            } else {
                binding.webViewProgress.setProgress(newProgress);
            }
        }

        @Override
        public void onReceivedIcon(WebView view, Bitmap icon) {
            super.onReceivedIcon(view, icon);
        }

        @Override
        public void onGeolocationPermissionsHidePrompt() {
            super.onGeolocationPermissionsHidePrompt();
        }

        @Override
        public void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback) {
            // Passing false for retain means the user's answer lasts only for the current page, so
            // later pages ask again.
            final boolean retain = false;
            new AlertDialog.Builder(OperationalActivity.this)
                    .setMessage(origin + " 请求获取您的位置信息")
                    .setCancelable(false)
                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            callback.invoke(origin, true, retain);
                        }
                    })
                    .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            callback.invoke(origin, false, retain);
                        }
                    })
                    .show();
            super.onGeolocationPermissionsShowPrompt(origin, callback);
        }

        @Override
        public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
            // The popup request is answered with the existing WebView, so content meant for a new
            // window replaces the current page.
            WebView newWebView = binding.webView;
            WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
            transport.setWebView(newWebView);
            resultMsg.sendToTarget();
            return true;// 创建新窗口成功
        }

    };


    @Override
    protected void initData() {
        // The payload is appended with no separator, so bannerUrl must already end where the
        // encoded value belongs.
        String bannerUrl = getIntent().getStringExtra("bannerUrl");
        Gson gson = new Gson();
        TokenStringBean tokenStringBean = new TokenStringBean();
        tokenStringBean.setToken(SpUtils.getString("access_token", "", "account"));
        tokenStringBean.setChannel("APP");
        tokenStringBean.setMobile(SpUtils.getString("phoneNumber", "", "account"));
        // The flavor is the CHANNEL_VALUE metadata entry from the application's manifest.
        tokenStringBean.setFlavor(MetaDataUtils.getMetaData(BxjdApplication.getInstance().getApplicationContext(), "CHANNEL_VALUE"));
        String data = gson.toJson(tokenStringBean);
        binding.webView.setWebViewClient(webViewClient);
        binding.webView.setWebChromeClient(webChromeClient);
        // URL_SAFE swaps + and / for - and _, and NO_WRAP drops line breaks, so the encoded JSON
        // can sit inside a URL as it is.
        binding.webView.loadUrl(bannerUrl + Base64.encodeToString(data.getBytes(), Base64.URL_SAFE | Base64.NO_WRAP));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }
}
