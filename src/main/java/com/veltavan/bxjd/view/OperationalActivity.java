/*
 * Opens a banner URL passed in the launching intent, appending a Base64-encoded JSON blob with the
 * user's token, channel, mobile number and build channel. urlHistory is shared across the client
 * callbacks. shouldOverrideUrlLoading adds to it, onPageStarted reads its size to show or hide a
 * close button, and the back button removes entries while stepping back through the page history.
 * The WebViewClient also sends payment-app links out as intents and copies page titles into the
 * title bar. The WebChromeClient drives the progress bar, asks before granting geolocation, and
 * loads new-window requests into the same view.
 */
package com.veltavan.bxjd.view;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.webkit.GeolocationPermissions;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.gson.Gson;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.veltavan.bxjd.BxjdApplication;
import com.veltavan.bxjd.R;
import com.veltavan.bxjd.databinding.OperationalActivityBinding;
import com.veltavan.bxjd.network.bean.resultbean.TokenStringBean;
import com.veltavan.bxjd.view.base.BaseWebViewActivity;
import com.utils.MetaDataUtils;
import com.utils.SpUtils;

import java.util.ArrayList;

/**
 * 业务说明: 活动H5
 */
public class OperationalActivity extends BaseWebViewActivity {
    private OperationalActivityBinding binding;

    @Override
    protected WebView getWebView() {
        return binding.webView;
    }

    /**
     * Besides inflating the layout, keeps the keyboard hidden at start, resizes the window when it
     * does open so inputs stay visible, and wires the back button.
     */
    @Override
    protected void setupViews() {
        // 键盘不自动弹出
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                        | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_operational);
        binding.titleBar.setLeftImageBtnListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                Log.d("webview", "backType: " + backType);
                // backType 2 closes the screen at once; any other value first steps back through
                // the WebView history and only finishes once there is nothing left to go back to.
                if (backType == 2) {
                    finish();
                } else {
                    if (getWebView().canGoBack()) {
                        getWebView().goBack();
                        // At least one entry is always kept, so the starting URL survives: going
                        // back with [start, a] leaves [start], and the next page start then hides
                        // the close button.
                        if (urlHistory != null && urlHistory.size() > 1) {
                            urlHistory.remove(urlHistory.size() - 1);
                        }
                    } else {
                        finish();
                    }
                }
            }
        });
        binding.titleBar.setTitleRes(R.string.app_name, 0, 0);
    }

    @Override
    protected void initData() {
        // The extra is used as a prefix that the encoded token is appended to directly; if it is
        // missing, Java concatenation produces a URL beginning with "null".
        String banner = getIntent().getStringExtra("bannerUrl");
        Gson gson = new Gson();
        TokenStringBean bean = new TokenStringBean();
        bean.setToken(SpUtils.getString("access_token", "", "account"));
        bean.setChannel("APP");
        bean.setMobile(SpUtils.getString("phoneNumber", "", "account"));
        bean.setFlavor(MetaDataUtils.getMetaDataValue(BxjdApplication.getInstance().getApplicationContext(), "CHANNEL_VALUE"));
        // The JSON is encoded with URL_SAFE and NO_WRAP so it contains no '+', '/' or newline
        // characters and can sit in the URL without escaping.
        String tokenString = gson.toJson(bean);
        binding.webView.setWebViewClient(webViewClient);
        WebView webView = binding.webView;
        WebChromeClient mWebChromeClient = webChromeClient;

        if (!(webView instanceof WebView)) {
            webView.setWebChromeClient(mWebChromeClient);
        } else {
            VdsAgent.setWebChromeClient((WebView) webView, mWebChromeClient);
        }
        binding.webView.loadUrl(banner + Base64.encodeToString(tokenString.getBytes(), Base64.URL_SAFE | Base64.NO_WRAP));
        // Records the start URL as the first history entry; the back button never removes this
        // one.
        urlHistory.add(banner + Base64.encodeToString(tokenString.getBytes(), Base64.URL_SAFE | Base64.NO_WRAP));
    }

    @Override
    protected Activity getHostActivity() {
        return this;
    }

    WebViewClient webViewClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Payment-app links go to the system as an intent, with the install dialog as fallback
            // when nothing can open them; returning true stops the WebView from loading them
            // itself.
            if (url.startsWith("alipays:") || url.startsWith("alipay")) {
                try {
                    mContext.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
                } catch (Exception e) {
                    new AlertDialog.Builder(mContext)
                            .setMessage("未检测到支付宝客户端，请安装后重试。")
                            .setPositiveButton("立即安装", new DialogInterface.OnClickListener() {
                                @Override
                                @Instrumented
                                public void onClick(DialogInterface dialog, int which) {
                                    VdsAgent.onClick(this, dialog, which);
                                    Uri alipayUrl = Uri.parse("https://d.alipay.com");
                                    mContext.startActivity(new Intent(Intent.ACTION_VIEW, alipayUrl));
                                }
                            }).setNegativeButton("取消", null).show();
                }
                return true;
            }
            view.loadUrl(url);
            if (urlHistory == null) {
                urlHistory = new ArrayList<>();
            }
            // Only every second intercepted URL is recorded. Starting from loadCount 0, the first
            // link raises it to 1 and is not stored, the second resets it to 0 and is added, and
            // the third is skipped again.
            if (loadCount == 1) {
                loadCount = 0;
                urlHistory.add(url);
            } else {
                loadCount++;
            }
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Shows the progress bar on every page start; onProgressChanged hides it again at 100.
            binding.progressBar.setVisibility(View.VISIBLE);
            // Once history holds more than the start URL, a close button lets the user leave
            // without stepping back page by page; with only one entry it is hidden.
            if (urlHistory.size() > 1) {
                binding.titleBar.setCloseButton(0, new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        finish();
                    }
                });
            } else {
                binding.titleBar.setCloseButton(View.GONE, null);
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // The title bar follows the document title of each finished page.
            binding.titleBar.setTitleText(view.getTitle(), 0, 0);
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
            // At 100 the bar is hidden without setting its value first; every earlier step just
            // updates the value.
            if (newProgress == 100) {
                binding.progressBar.setVisibility(View.GONE);
            } else {
                binding.progressBar.setProgress(newProgress);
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
            // The dialog cannot be dismissed, so the user must allow or deny. The third invoke
            // argument is false, so the choice is not remembered and the prompt can appear again.
            new AlertDialog.Builder(mContext)
                    .setMessage(origin + " 请求获取您的位置信息")
                    .setPositiveButton("允许", new DialogInterface.OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(DialogInterface dialog, int which) {
                            VdsAgent.onClick(this, dialog, which);
                            callback.invoke(origin, true, false);
                        }
                    })
                    .setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(DialogInterface dialog, int which) {
                            VdsAgent.onClick(this, dialog, which);
                            callback.invoke(origin, false, false);
                        }
                    })
                    .setCancelable(false).show();
            super.onGeolocationPermissionsShowPrompt(origin, callback);
        }

        @Override
        public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
            // A new-window request gets this same WebView back, so window.open or _blank content
            // replaces the current page instead of opening a second view; returning true confirms
            // the window was supplied.
            WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
            transport.setWebView(binding.webView);
            resultMsg.sendToTarget();
            return true;
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
