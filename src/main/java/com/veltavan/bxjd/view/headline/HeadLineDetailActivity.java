/*
 * Shows one headline article in a web view and lets the user share it. setupViews reads the
 * article's id, title and summary from the launching intent and wires the back and share buttons;
 * initData then loads the detail page built from the server base URL and that id. The share dialog
 * is built on first use and reused afterwards, sharing the same URL with the title and summary
 * from the intent.
 */
package com.veltavan.bxjd.view.headline;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.veltavan.bxjd.R;
import com.veltavan.bxjd.binding.ActivityWebviewBinding;
import com.veltavan.bxjd.util.ServerConfig;
import com.veltavan.bxjd.view.base.BaseWebViewActivity;
import com.veltavan.bxjd.view.widget.ShareDialog;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class HeadLineDetailActivity extends BaseWebViewActivity {

    private ActivityWebviewBinding binding;
    private ShareDialog shareDialog2;
    private String headLineId,headLineTitle,headLineContent;

    @Override
    protected WebView getWebView() {
        return binding.webView;
    }

    @Override
    protected void setupViews() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_webview);
        // Kept in fields because initData and the share callback read them later.
        headLineId = getIntent().getStringExtra("headLineId");
        headLineTitle = getIntent().getStringExtra("headLineTitle");
        headLineContent = getIntent().getStringExtra("headLineContent");

        binding.headView.setLeftImageBtnListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                Log.d("webview", "backType: " + backType);
                // backType comes from the base class: 2 closes the page at once, any other value
                // steps back through web history first and closes only when there is none.
                if (backType == 2) {
                    finish();
                } else {
                    if (getWebView().canGoBack()) {
                        getWebView().goBack();
                    } else {
                        finish();
                    }
                }
            }
        });
        binding.headView.setRightImageBtn(R.drawable.share, new HeadLineShareListener(this));

    }
    /**
     * initWebSettings builds and shows the share dialog; it changes no web settings.
     */
    final void onShareClicked(View view){
        initWebSettings();
    }

    @Override
    protected void initData() {
        binding.webView.loadUrl(ServerConfig.getBaseUrl() + "/headlineDetails/"+headLineId);

    }

    @Override
    protected Activity getHostActivity() {
        return this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onBackPressed() {
        // The system back key steps back through web history like the header button, but without
        // the backType check.
        if (binding.webView.canGoBack())
            binding.webView.goBack();
        else super.onBackPressed();
    }

    private void initWebSettings() {
        // Created only once, so later share clicks reuse the same dialog and callback.
        if (shareDialog2 == null) {
            shareDialog2 = new ShareDialog(this);
            shareDialog2.setShareCallback(new ShareDialog.ShareCallback() {
                @Override
                public void share(SHARE_MEDIA md) {
                    // Shares the same address initData loads, with no image argument.
                    ServerConfig.share(HeadLineDetailActivity.this,ServerConfig.getBaseUrl() + "/headlineDetails/"+headLineId,headLineTitle,headLineContent,null,md);
                }

                @Override
                public void dismiss() {
                    shareDialog2.dismiss();
                }

                @Override
                public void other() {
                }
            });
        }
        shareDialog2.show();
    }
}
