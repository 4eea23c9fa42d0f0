/*
 * Shows the user's coin balance from a server request, above a web page loaded from the web base
 * URL plus /nesting/shellfish. The request is created in the constructor and subscribed in
 * onCreate, and its result fills coinsText. The WebView runs with JavaScript, DOM storage and
 * no-cache loading, and its timers pause and resume with the screen. onDestroy disposes the
 * request and destroys the view. The header's right button opens the coin detail list.
 */
package com.veltavan.bxjd.view.user;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.veltavan.bxjd.ActivityNavigator;
import com.veltavan.bxjd.R;
import com.veltavan.bxjd.binding.ActivityIntegralBinding;
import com.veltavan.bxjd.share.ShareHelper;
import com.veltavan.bxjd.network.ActivityErrorObserver;
import com.veltavan.bxjd.network.integral.IntegralPersonalRequest;
import com.veltavan.bxjd.network.result.integral.IntegralPersonalResult;
import com.veltavan.bxjd.view.base.BaseActivity;

public class IntegralActivity extends BaseActivity{

    private ActivityIntegralBinding binding;
    private IntegralPersonalRequest integralRequest;

    /**
     * Loading the URL itself and returning true keeps every link inside this WebView instead of
     * handing it to another app.
     */
    WebViewClient webClient = new WebViewClient() {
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


    public IntegralActivity() {
        integralRequest = new IntegralPersonalRequest();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_integral);
        binding.headView.setLeftImageButton(R.drawable.evaluation_back, this::onBackClick);
        binding.headView.setRightTextButton(R.string.integral_details, 0,R.color.whiteBackground, this::onDetailsClick);
        binding.headView.setTitle(R.string.my_integral, 0, R.color.whiteBackground);
        integralRequest.subscribe(new PersonalIntegralSubscriber(this));
        initWebView();
    }

    void onBackClick(View v) {
        finish();
    }

    void onDetailsClick(View v) {
        ActivityNavigator.startIntegralListActivity(mContext);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // WebView timers are process-wide. Pausing them in onPause and resuming them here stops
        // page timers while the screen is hidden.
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
        integralRequest.dispose();
        // Releases the WebView's resources; the view must not be used after this call.
        binding.webView.destroy();
    }

    @SuppressLint("SetJavaScriptEnabled")
    public void initWebView() {
        WebSettings settings = binding.webView.getSettings();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Lets http images and media, but not scripts, load inside an https page. The setting
            // exists only from API 21.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        settings.setSupportZoom(true);
        // Works with the wide viewport setting to lay pages out at their own width and scale them
        // to fit the screen.
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true); //适应分辨率
        settings.setDefaultTextEncodingName("utf-8");
        settings.setLoadsImagesAutomatically(true);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);//不加载缓存内容
        settings.setJavaScriptEnabled(true);
        // Storage settings are applied before the client is set and the URL loaded, so the first
        // load already uses them.
        configureWebSettings(settings);
        binding.webView.setWebViewClient(webClient);
        binding.webView.loadUrl(ShareHelper.getWebBaseUrl() + "/nesting/shellfish");
    }
    private void configureWebSettings(WebSettings settings) {
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        //缓存
        settings.setAppCacheEnabled(true);
        // Keeps app cache files in the app's private cache directory.
        settings.setAppCachePath(mContext.getCacheDir().getAbsolutePath());
    }


    private final class PersonalIntegralSubscriber extends ActivityErrorObserver {
        public PersonalIntegralSubscriber(Activity activity) {
            super(activity);
        }

        @Override
        public void onNext(Object o) {
            onIntegralLoaded((IntegralPersonalResult) o);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
        }

        public void onIntegralLoaded(IntegralPersonalResult result) {
            super.onNext(result);
            // Shows the coin count from the result's data; the WebView loads independently of this
            // request.
            binding.coinsText.setText(String.valueOf(result.getData().getCoins()));
        }
    }

}
