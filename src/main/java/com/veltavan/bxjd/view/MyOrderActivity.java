/*
 * Shows the server's /cardOrderList page in a WebView, passing the stored access token as a query
 * parameter. setupViews must run before initData and getWebView because both read binding. The
 * client keeps ordinary links inside the same view. URLs starting with "alipays:" or "alipay" are
 * instead sent to the system as a VIEW intent. If no activity can take that intent, a dialog
 * offers to open the download page or to cancel.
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
import android.support.v7.app.AlertDialog;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.veltavan.bxjd.R;
import com.veltavan.bxjd.databinding.MyOrderActivityBinding;
import com.veltavan.bxjd.util.ServerConfig;
import com.veltavan.bxjd.view.base.BaseWebViewActivity;
import com.utils.SpUtils;

public class MyOrderActivity extends BaseWebViewActivity {
    private MyOrderActivityBinding binding;


    @Override
    protected WebView getWebView() {
        return binding.webView;
    }

    @Override
    protected void setupViews() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_order);
    }

    @Override
    protected void initData() {
        binding.webView.setWebViewClient(webViewClient);
        binding.webView.loadUrl(ServerConfig.getBaseUrl() + "/cardOrderList?token=" + SpUtils.getString("access_token", "", "account"));

    }

    @Override
    protected Activity getHostActivity() {
        return this;
    }

    WebViewClient webViewClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning true in this branch means the WebView itself never tries to navigate to
            // the payment-app URL, whether the intent started or failed.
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
                                    // Passes the https page to whatever handles ordinary web
                                    // links, usually a browser.
                                    Uri alipayUrl = Uri.parse("https://d.alipay.com");
                                    mContext.startActivity(new Intent("android.intent.action.VIEW", alipayUrl));
                                }
                            }).setNegativeButton("取消", null).show();
                }
                return true;
            }
            // Any other URL is loaded in this view and true is returned, so navigation never
            // leaves the app.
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
