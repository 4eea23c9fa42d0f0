/*
 * Full-screen WebView page that loads the URL passed in the "url" extra and can share it to
 * WeChat. onCreate configures the WebView (JavaScript, storage, multiple windows, in-view
 * navigation) and wires the title bar, whose right button opens a bottom share popup. Choosing a
 * share target records it in shareTarget, sends a ShareHelper request keyed by a page name cut
 * from the URL, and shows a loading indicator. ArticleSubscriber then receives the article
 * metadata, fills title, description and thumbnail, and shares the URL to a chat or to moments
 * depending on shareTarget.
 */
package com.veltavan.bxjd.view.discover;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.GeolocationPermissions;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.log.core.Logger;
import com.utils.WebViewUtils;
import com.veltavan.bxjd.BxjdApplication;
import com.veltavan.bxjd.R;
import com.veltavan.bxjd.binding.DiscoverBinding;
import com.veltavan.bxjd.network.NetworkSubscriber;
import com.veltavan.bxjd.network.bean.ArticleBean;
import com.veltavan.bxjd.network.request.article.ShareHelper;
import com.veltavan.bxjd.network.result.user.ArticleResult;
import com.veltavan.bxjd.view.base.BaseActivity;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.utils.ToastUtils;

public class DiscoverActivity extends BaseActivity implements View.OnClickListener
{
    private DiscoverBinding binding;
    private String url;

    // 分享
    private UMShareListener shareListener = new UMShareListener()
    {
        // Share outcome callbacks from the social SDK; success and failure each show a toast, and
        // cancel does nothing.
        @Override
        public void onResult(SHARE_MEDIA platform)
        {
            Logger.log("platform" + platform);
            ToastUtils.show(mContext, "分享成功");
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t)
        {
            ToastUtils.show(mContext, "分享失败");
            if (t != null) Logger.log("throw:" + t.getMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA platform){}
    };
    private PopupWindow sharePopup;
    private View shareView;
    private ImageView weixinButton;
    private ImageView friendsButton;
    private Button cancelButton;
    /**
     * 0 selects a WeChat chat share and 1 a moments share; written in onClick and read when the
     * article result arrives in handleArticle.
     */
    private int shareTarget;
    /**
     * One request helper is reused for every share click, with its page name set again before each
     * execute.
     */
    private ShareHelper shareHelper = new ShareHelper();
    private String description;
    private String title;
    private String thumbnailUrl;
    /**
     * Last page name extracted; extractPageName returns it unchanged when the URL can't yield a
     * new one.
     */
    private String pageName;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_discover);

        binding.titleBar.setLeftImageBtnListener(this);
        binding.titleBar.setRightImageBtn(R.drawable.share, this);

        url = getIntent().getStringExtra("url");
        WebSettings settings = binding.webView.getSettings();
        // Mixed-content settings exist only from Lollipop on; compatibility mode lets an HTTPS
        // page load some HTTP resources.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        settings.setSupportZoom(true);   //支持缩放
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        settings.setDefaultTextEncodingName("utf-8");
        settings.setLoadsImagesAutomatically(true);
        settings.setJavaScriptEnabled(true);
        enableWebStorage(settings);
        enableMultipleWindows(settings);

        binding.webView.setWebChromeClient(webChromeClient);
        binding.webView.setWebViewClient(webViewClient);

        binding.webView.loadUrl(url);   //加载url
        // resumeTimers acts process-wide, resuming JavaScript timers paused by any WebView in the
        // app.
        binding.webView.resumeTimers();

        binding.webView.setOnKeyListener(this::onKey);
    }


    /**
     * 按返回键时让 WebView 回到上一页
     */
    boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only the key-down of Back is consumed, and only while the WebView has history to go back
        // to; otherwise returning false passes the key on to normal handling.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if ((keyCode == KeyEvent.KEYCODE_BACK) && binding.webView.canGoBack()) {
                binding.webView.goBack(); //goBack()表示返回WebView的上一页面
                return true;
            }
        }
        return false;
    }

    /**
     * 取URL最后一段中第一个点之前的部分作为页面名
     */
    private String extractPageName(String url)
    {
        if (url == null) return pageName;
        String[] fragments = url.split("/");
        if (fragments.length == 0) return pageName;
        for (int i = 0; i < fragments.length; i++)
        {
            String fragment = fragments[i];
            if (i == fragments.length - 1)
            {
                String[] p = fragment.split("\\.");
                if (p.length == 0) return pageName;
                pageName = p[0];
            }
        }
        return pageName;
    }


    //允许多个窗口
    private void enableMultipleWindows(WebSettings settings)
    {
        settings.setSupportMultipleWindows(true);
        //允许 JavaScript 自动打开窗口
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
    }

    WebViewClient webViewClient = new WebViewClient() {
        // Returning true marks the URL as handled, since view.loadUrl has already started loading
        // it in this same WebView.
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            //设置跳转在WebView里
            view.loadUrl(url);
            return true;
        }

        @Override public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }
        @Override public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

        @Override public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            //证书错误时取消加载
            handler.cancel();
        }
    };

    WebChromeClient webChromeClient = new WebChromeClient() {
        @Override
        public void onReceivedIcon(WebView view, Bitmap icon) {
            super.onReceivedIcon(view, icon);
        }

        @Override public void onGeolocationPermissionsHidePrompt() {
            super.onGeolocationPermissionsHidePrompt();
        }

        @Override
        public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
            // The page gets the location only if the user allows it; nothing is remembered.
            new AlertDialog.Builder(mContext)
                    .setMessage(origin + " 请求获取您的位置信息")
                    .setPositiveButton("允许", (dialog, which) -> callback.invoke(origin, true, false))
                    .setNegativeButton("拒绝", (dialog, which) -> callback.invoke(origin, false, false))
                    .setCancelable(false).show();
            super.onGeolocationPermissionsShowPrompt(origin, callback);
        }

        //支持多窗口
        @Override
        public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
            // Popup windows requested by the page go to WebViewUtils.loadPopupIn with this
            // activity's WebView and the result message; its return value tells WebView whether a
            // new window was provided.
            return WebViewUtils.loadPopupIn(binding.webView, resultMsg);
        }
    };

    /**
     * 启用web存储
     */
    private void enableWebStorage(WebSettings settings)
    {
        // 支持 Web 存储
        settings.setDomStorageEnabled(true);
        // 支持数据库存储
        settings.setDatabaseEnabled(true);
        // 支持离线存储
        settings.setAppCacheEnabled(true);
        // 指定存储路径
        settings.setAppCachePath(BxjdApplication.getInstance().getCacheDir().getAbsolutePath());
    }

    @Override
    public void onClick(View v)
    {
        // One handler serves both the title bar buttons and the share popup buttons, which
        // showSharePopup registers with this activity.
        switch (v.getId())
        {
            case R.id.iv_left:
                finish();
                break;
            case R.id.iv_right:
                showSharePopup();
                break;
            case R.id.btn_cancel:
                // sharePopup is set only by showSharePopup, which is also the only place the
                // cancel button gets this listener.
                sharePopup.dismiss();
                break;
            case R.id.iv_share_weixin:
                // The page name derived from the current URL keys the article request;
                // ArticleSubscriber clears the loading indicator and performs the share when the
                // result arrives.
                shareHelper.setPageName(extractPageName(url));
                shareHelper.execute(new ArticleSubscriber(this));
                showLoading();
                shareTarget = 0;
                break;
            case R.id.iv_share_friends:
                shareHelper.setPageName(extractPageName(url));
                shareHelper.execute(new ArticleSubscriber(this));
                showLoading();
                shareTarget = 1;
                break;
        }
    }

    private void showSharePopup()
    {
        // 获取要弹出布局的View
        LayoutInflater lfInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        // A new view and PopupWindow are built on every tap of the share button.
        shareView = lfInflater.inflate(R.layout.popup_share, null);

        sharePopup = new PopupWindow(shareView);
        sharePopup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        sharePopup.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        sharePopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        // 设置背景
        sharePopup.setBackgroundDrawable(new BitmapDrawable());
        // 设置可以获得焦点
        sharePopup.setFocusable(true);
        // 设置弹窗外可点击
        sharePopup.setOutsideTouchable(true);
        sharePopup.setContentView(shareView);
        // 显示在窗口底部
        sharePopup.showAtLocation(shareView, Gravity.BOTTOM, 0, 0);
        sharePopup.update();

        // Buttons are looked up in the popup content and routed to onClick; only the cancel button
        // dismisses the popup.
        weixinButton = (ImageView) shareView.findViewById(R.id.iv_share_weixin);
        friendsButton = (ImageView) shareView.findViewById(R.id.iv_share_friends);
        cancelButton = (Button) shareView.findViewById(R.id.btn_cancel);

        weixinButton.setOnClickListener(this);
        friendsButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
    }

    /**
     * Subscriber for the share request, bound to this activity; it reads and writes the activity's
     * share fields.
     */
    private final class ArticleSubscriber extends NetworkSubscriber
    {
        public ArticleSubscriber(Activity activity)
        {
            super(activity);
        }

        @Override
        public void onError(Throwable e)
        {
            super.onError(e);
        }

        @Override
        public void onNext(Object result)
        {
            // The share request's result is expected to be an ArticleResult; any other type makes
            // this cast throw.
            handleArticle(((ArticleResult) result));
        }

        public void handleArticle(ArticleResult articleResult)
        {
            // Base handling runs first, then the loading indicator shown by onClick is dismissed
            // before the share starts.
            super.onNext(articleResult);
            DiscoverActivity.this.dismissLoading();
            ArticleBean articleBean = articleResult.data;
            description = articleBean.getDescription();
            title = articleBean.getTitle();
            thumbnailUrl = articleBean.getThumbnailUrl();
            switch (shareTarget)
            {
                case 0:
                    // 分享链接后加上 flag 参数
                    com.veltavan.bxjd.share.ShareHelper.shareWeixin(DiscoverActivity.this, shareListener, url + "?flag=true", title, description, thumbnailUrl);
                    break;
                case 1:
                    com.veltavan.bxjd.share.ShareHelper.shareWeixinCircle(DiscoverActivity.this, shareListener, url + "?flag=true", title, description, thumbnailUrl);
                    break;
            }
        }
    }
}
