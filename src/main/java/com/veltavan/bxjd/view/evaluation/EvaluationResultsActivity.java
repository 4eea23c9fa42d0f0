/*
 * Shows the home security index screen. onCreate binds the layout, wires the header and buttons,
 * loads a web page for the stored user id and requests the score. When the score arrives, it
 * drives showResult's coloured cross-fade, the counting progress bar and the delayed fade-in of
 * the text block. A pull-down on the scroll view, handled in onDragTouch, stretches the header
 * image, pushes the header down and can open the publicity screen; resetPosition animates both
 * back on release. lastOffset is shared by the drag and reset code and must return to 0 between
 * drags. Both index buttons share one lazily built PopupWindow whose content is swapped per
 * button, and the share sheet is also built once and reused.
 */
package com.veltavan.bxjd.view.evaluation;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.growingio.android.sdk.agent.VdsAgent;
import com.veltavan.bxjd.ActivityNavigator;
import com.veltavan.bxjd.R;
import com.veltavan.bxjd.binding.EvaluationResultsBinding;
import com.veltavan.bxjd.share.ShareHelper;
import com.veltavan.bxjd.model.MessageEvent;
import com.veltavan.bxjd.network.ActivityErrorObserver;
import com.veltavan.bxjd.network.bean.resultbean.EvaluationScoreBean;
import com.veltavan.bxjd.network.evaluation.EvaluationScoreRequest;
import com.veltavan.bxjd.network.result.evaluation.EvaluationScoreResult;
import com.veltavan.bxjd.view.base.BaseActivity;
import com.veltavan.bxjd.view.widget.SharePopupWindow;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.utils.DensityUtils;
import com.utils.SpUtils;
import com.utils.VersionUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 家庭保障指数的页面
 */

public class EvaluationResultsActivity extends BaseActivity {

    private EvaluationResultsBinding binding;
    /**
     * Created on the first showPopup call and reused afterwards. Only its content view changes
     * between the two index popups, so the close handlers can dismiss it without a null check.
     */
    private PopupWindow popupWindow;
    /**
     * Filled once in initViews. widthPixels is the resting image width for drag and reset, and
     * heightPixels sizes the popup.
     */
    private DisplayMetrics displayMetrics;
    /**
     * Drag offset applied on the previous move. onDragTouch shifts the header margin by the
     * difference from it, and animateTopMargin runs it back to 0 so the next drag and its 300
     * threshold check start from zero.
     */
    private int lastOffset;
    /**
     * Finger Y recorded on the first accepted move of a drag; every moveY is measured from it.
     */
    private float startY = 0;
    /**
     * True from the first accepted ACTION_MOVE until ACTION_UP or ACTION_CANCEL. While true, the
     * scroll position is no longer checked.
     */
    private Boolean dragging = false;
    private EvaluationScoreRequest scoreRequest = new EvaluationScoreRequest();//得到得分的网络请求
    /**
     * Set when the score arrives. Before that, score is 0 and percent is null, and these are the
     * values onSunDryingClick passes on if it is tapped earlier.
     */
    private int score;
    private String percent;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_evaluation_results);
        // Order matters: binding must exist before initViews and initWebView touch its views, and
        // the score request goes last because its result writes into those views.
        initViews();
        initWebView();
        loadScore();
    }

    private void initViews() {
        displayMetrics = new DisplayMetrics();
        // Screen size in pixels, read here before any drag, reset or popup needs it.
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        binding.headView.setLeftImageBtn(R.drawable.evaluation_back,EvaluationResultsFirstClickListener.lambdaFactory$(this));
        binding.headView.setRightImageBtn(R.drawable.evaluation_share,EvaluationResultsShareClickListener.lambdaFactory$(this));
        binding.headView.setTitle(R.string.home_security_index, 0, R.color.whiteBackground);
        // The text block stays invisible until the progress animation in showResult ends.
        binding.llContent.setAlpha(0);
        // Both index buttons end in showPopup, which picks the popup layout from the clicked
        // view's id.
        binding.btnUnderstandIndex.setOnClickListener(EvaluationResultsIndexInfoClickListener.lambdaFactory$(this));
        binding.btnImproveIndex.setOnClickListener(EvaluationResultsIndexClickListener.lambdaFactory$(this));
        binding.btnSunDryingIndex.setOnClickListener(EvaluationResultsSunDryingClickListener.lambdaFactory$(this));
        binding.scrollView.setOnTouchListener(EvaluationResultsTouchListener.lambdaFactory$(this));
    }

    void onBackClick(View view) {
        finish();

    }

    void onShareClick(View view) {
        showSharePopup();
    }

    void onIndexClick(View view) {
        showPopup(view.getId());
    }

    void onIndexInfoClick(View view) {
        showPopup(view.getId());
    }

    void onSunDryingClick(View view) {
        // These extra keys must match the ones read in EvaluationSunDryingActivity.initViews.
        Intent intent = new Intent(mContext, EvaluationSunDryingActivity.class);
        intent.putExtra("evaluationScore", score);
        intent.putExtra("evaluationPercent", percent);
        startActivity(intent);

    }

    /**
     * Returns true only for moves applied as a drag, which keeps the ScrollView from handling
     * them. Every other event returns false and reaches the scroll view as usual.
     */
    boolean onDragTouch(View v, MotionEvent event) {
        ViewGroup.LayoutParams layoutParams = binding.img.getLayoutParams();
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) binding.rlHead.getLayoutParams();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                break;
            case MotionEvent.ACTION_MOVE:
                // A drag can only begin while the scroll view is at the top; once dragging, the
                // scroll position is not rechecked.
                if (!dragging && binding.scrollView.getScrollY() != 0) break;
                // The first accepted move sets the origin, so its moveY is 0.
                if (!dragging) startY = event.getY();
                // Dampened offset: 100px of finger travel gives a moveY of 60.
                int moveY = (int) ((event.getY() - startY) * 0.6);
                // A move above the origin stops here without changing the sizes, the header or
                // lastOffset.
                if (moveY < 0) break;
                // The hint hides below 100 and shows above it; exactly 100 leaves it as it was.
                if (moveY < 100)
                    binding.tvPullDown.setVisibility(View.GONE);
                if (moveY > 100)
                    binding.tvPullDown.setVisibility(View.VISIBLE);
                // Crossing 300 (about 500px of finger travel) starts the publicity screen once.
                if (moveY > 300 && lastOffset <= 300) {
                    //跳转评测宣传界面
                    Intent intent = new Intent(mContext, EvaluationPublicityActivity.class);
                    intent.putExtra("evaluationResult", true);
                    if (VersionUtils.isAtLeastLollipop()) {
                        ActivityOptions options=ActivityOptions.makeSceneTransitionAnimation(EvaluationResultsActivity.this);
                        startActivity(intent, options.toBundle());
                    } else {
                        startActivity(intent);
                    }                }
                dragging = true;
                // The image grows by moveY from its resting size in both directions. For example,
                // a 1080px wide screen with moveY 60 gives a width of 1140px, and the height is
                // 300dp plus 60.
                layoutParams.width = displayMetrics.widthPixels + moveY;
                layoutParams.height = DensityUtils.dp2px(mContext, 300) + moveY;
                binding.img.setLayoutParams(layoutParams);
                // Adds only the change since the last move, so the total shift equals moveY. For
                // example, lastOffset 40 and moveY 70 add 30 to the margin.
                marginLayoutParams.topMargin = marginLayoutParams.topMargin + (moveY - lastOffset);
                binding.rlHead.setLayoutParams(marginLayoutParams);
                lastOffset = moveY;

                return true;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                dragging = false;
                // Release or cancel animates the image and header back from wherever the drag left
                // them.
                resetPosition();
                break;
        }
        return false;
    }

    /**
     * 获取题目评分
     */
    protected void loadScore() {
        // The response arrives in ScoreSubscriber.onNext; onDestroy disposes this request.
        scoreRequest.subscribe(new ScoreSubscriber(this));
    }

    @SuppressLint("SetJavaScriptEnabled")
    public void initWebView() {
        WebSettings webSettings = binding.webView.getSettings();
        if (Build.VERSION.SDK_INT >= 21) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);//5.0设置以兼容模式允许https 和 http 加载。
        }
        webSettings.setSupportZoom(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);// 关闭webview中缓存
        webSettings.setJavaScriptEnabled(true);// 设置支持js h5 可以交互
        initWebStorage(webSettings);

        // The client is the field declared below. Field initializers run at construction, so it is
        // already set when onCreate calls this method.
        binding.webView.setWebViewClient(webViewClient);
        // The page URL carries the user id from the account preferences (empty if none is stored)
        // and showBanner=1.
        String url = ShareHelper.getBaseUrl() + "/familyAssure?login=" + SpUtils.getString("userId", "",
                "account") + "&showBanner=1";
        binding.webView.loadUrl(url);
    }

    private void initWebStorage(WebSettings webSettings) {
        // Enables DOM storage, database and app cache for the page, with the app cache kept in the
        // app's cache directory.
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setAppCachePath(mContext.getCacheDir().getAbsolutePath());
    }

    /**
     * Routes the score response into this activity's fields; errors are passed to
     * ActivityErrorObserver unchanged.
     */
    private final class ScoreSubscriber extends ActivityErrorObserver {

        ScoreSubscriber(Activity activity) {
            super(activity);
        }

        @Override
        public void onNext(Object value) {
            // The cast assumes the request emits an EvaluationScoreResult.
            onScoreReceived((EvaluationScoreResult) value);
        }

        @Override
        public void onError(Throwable t) {
            super.onError(t);
        }

        public void onScoreReceived(EvaluationScoreResult value) {
            // The base observer's onNext runs before the result is applied.
            super.onNext(value);
            EvaluationScoreBean data = value.data;
            // Score and rank are stored before showResult reads them.
            score = Integer.valueOf(data.getScore());
            percent = data.getRank();
            showResult();
        }
    }

    /**
     * Keeps every navigation inside this WebView: after loading the URL itself, returning true
     * stops the system from handling the link any other way.
     */
    WebViewClient webViewClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String urls) {
            view.loadUrl(urls);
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
     * Score bands pick the emoji, text and background: up to 200, 201 to 500, 501 to 750, and
     * above 750. For example, a score of 620 gets the smile emoji, the yellow background and the
     * evaluation_percent text. The two lower bands use only_evaluation_percent instead.
     */
    private void showResult() {
        TransitionDrawable transitionDrawable;
        if (score <= 200) {
            binding.ivIcon.setImageResource(R.drawable.evaluation_emoji_weep);
            binding.tvContent.setText(getString(R.string.only_evaluation_percent, percent + "%"));
            // The cast requires each of these four drawables to be a TransitionDrawable resource.
            transitionDrawable = (TransitionDrawable) ContextCompat.getDrawable(mContext, R.drawable.evaluation_img_red);
        } else if (score <= 500) {
            binding.tvContent.setText(getString(R.string.only_evaluation_percent, percent + "%"));
            binding.ivIcon.setImageResource(R.drawable.evaluation_emoji_cry);
            transitionDrawable = (TransitionDrawable) ContextCompat.getDrawable(mContext, R.drawable.evaluation_img_orange);
        } else if (score <= 750) {
            binding.tvContent.setText(getString(R.string.evaluation_percent, percent + "%"));
            binding.ivIcon.setImageResource(R.drawable.evaluation_emoji_smile);
            transitionDrawable = (TransitionDrawable) ContextCompat.getDrawable(mContext, R.drawable.evaluation_img_yellow);
        } else {
            binding.tvContent.setText(getString(R.string.evaluation_percent, percent + "%"));
            binding.ivIcon.setImageResource(R.drawable.evaluation_emoji_laugh);
            transitionDrawable = (TransitionDrawable) ContextCompat.getDrawable(mContext, R.drawable.evaluation_img_green);
        }
        binding.img.setImageDrawable(transitionDrawable);

        // The cross-fade and the progress animator both run for 2000 ms, starting together.
        transitionDrawable.startTransition(2000);
        binding.tvNumber.showNumber(score,"%1$01.0f");

        // The progress target is score / 10 in integer division, so a score of 689 animates to 68.
        ValueAnimator progressAnimator = ValueAnimator.ofInt(0, score / 10).setDuration(2000);
        progressAnimator.addUpdateListener(EvaluationResultsAnimatorListener.lambdaFactory$(this));
        progressAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The text block fades in over 1 s, only after the progress finishes.
                binding.llContent.animate().alpha(1).setDuration(1000);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        progressAnimator.start();

    }

    void onScoreUpdate(ValueAnimator animation) {
        // The value is an Integer because the animator was built with ofInt.
        int i = (int) animation.getAnimatedValue();
        binding.progressBar.setProgress(i);
    }

    /**
     * 弹出指数说明窗口
     */
    private void showPopup(int viewId) {
        darkBg();
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View contentView;
        // Only btn_understand_index gets the understand layout; any other id gets the improve
        // layout with its policy row.
        if (viewId == R.id.btn_understand_index) {
            // Inflated without a parent; the PopupWindow becomes its container.
            contentView = inflater.inflate(R.layout.popup_understand_index, null);
            ImageView ivClose = (ImageView) contentView.findViewById(R.id.iv_close);
            ivClose.setOnClickListener(EvaluationResultsPopupDismissClickListener.lambdaFactory$(this));
        } else {
            contentView = inflater.inflate(R.layout.popup_improve_index, null);
            ImageView ivClose = (ImageView) contentView.findViewById(R.id.iv_close);
            RelativeLayout rlinsurancePolicy = (RelativeLayout) contentView.findViewById(R.id.rl_insurance_policy);
            ivClose.setOnClickListener(PopupCloseClickListener.create(this));
            rlinsurancePolicy.setOnClickListener(EvaluationResultsSecondClickListener.lambdaFactory$(this));
        }

        // Built once with the first content, and later calls only swap the content below. The
        // height is the screen height minus 285dp in pixels; for example, if that converts to
        // 855px on a 1920px screen, the height is 1065px.
        if (popupWindow == null) {
            popupWindow = new PopupWindow(contentView, WindowManager.LayoutParams.MATCH_PARENT,
                    displayMetrics.heightPixels - DensityUtils.dp2px(mContext, 285));
            popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            // A background plus outside touch lets a tap outside the window dismiss it, and
            // focusable lets the window take the back key.
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(true);
            popupWindow.setAnimationStyle(R.style.PopupAnimation);
            popupWindow.setOnDismissListener(EvaluationResultsDismissListener.lambdaFactory$(this));
        }
        popupWindow.setContentView(contentView);
        VdsAgent.showAtLocation(popupWindow,contentView, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Both close handlers dismiss the one shared window. It always exists here because these
     * handlers are only reachable from views inside it.
     */
    void onPopupDismissClick(View view) {
        popupWindow.dismiss();
    }

    void onPopupCloseClick(View view) {
        popupWindow.dismiss();
    }

    /**
     * Posts MessageEvent(3) to the default EventBus, so its subscribers get it before this screen
     * closes.
     */
    void onEvaluationDoneClick(View view) {
        //发送通知
        EventBus.getDefault().post(new MessageEvent(3));
        finish();

    }

    @SuppressLint("NewApi")
    private void resetPosition() {
        // The hint is hidden as soon as the finger lifts.
        binding.tvPullDown.setVisibility(View.GONE);

        ViewGroup.LayoutParams layoutParams = binding.img.getLayoutParams();
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) binding.rlHead.getLayoutParams();
        // Starts from the size the drag left; the targets are the same resting size that
        // onDragTouch grows from.
        float startWidth = binding.img.getLayoutParams().width;
        float startHeight = binding.img.getLayoutParams().height;
        float newWidth = displayMetrics.widthPixels;
        float newHeight = DensityUtils.dp2px(mContext, 300);

        // Two 200 ms animators run side by side, one for the image size and one for the header
        // margin.
        ValueAnimator layoutParamsAnimator = ObjectAnimator.ofFloat(0.0f, 1.0f).setDuration(200);
        layoutParamsAnimator.addUpdateListener(EvaluationResultsLayoutParamsAnimator.lambdaFactory$(this, layoutParams, startWidth, newWidth, startHeight, newHeight));
        layoutParamsAnimator.start();

        ValueAnimator marginLayoutParamsAnimator = ObjectAnimator.ofFloat(0.0f, 1.0f).setDuration(200);
        marginLayoutParamsAnimator.addUpdateListener(EvaluationResultsMarginAnimator.lambdaFactory$(this, marginLayoutParams));
        marginLayoutParamsAnimator.start();

    }

    void animateLayoutSize(ViewGroup.LayoutParams layoutParams, float startWidth, float newWidth, float startHeight, float newHeight, ValueAnimator valueAnimator) {
        float value = (float) valueAnimator.getAnimatedValue();
        // A linear step from start to target by the animated fraction. For example, width 1380,
        // target 1080 and value 0.5 give 1230.
        layoutParams.width = (int) (startWidth - (startWidth - newWidth) * value);
        layoutParams.height = (int) (startHeight - (startHeight - newHeight) * value);
        binding.img.setLayoutParams(layoutParams);
    }

    void animateTopMargin(ViewGroup.MarginLayoutParams marginLayoutParams, ValueAnimator valueAnimator) {
        float value = (float) valueAnimator.getAnimatedValue();
        // Each frame removes the same fraction of what is left and shrinks lastOffset to match.
        // Starting from 200, value 0.25 takes 50 and leaves 150, value 0.6 then takes 90 and
        // leaves 60, and the final value 1 takes the rest and leaves 0.
        marginLayoutParams.topMargin = (int) (marginLayoutParams.topMargin - lastOffset * value);
        lastOffset = (int) (lastOffset - lastOffset * value);
        binding.rlHead.setLayoutParams(marginLayoutParams);
    }

    private SharePopupWindow sharePopup;

    public void showSharePopup() {
        if (sharePopup == null) {
            sharePopup = new SharePopupWindow(this);
            sharePopup.setTitle(R.string.share_evaluation_title);
            sharePopup.setOtherText(R.string.re_evaluation);
            sharePopup.setShareActionListener(new SharePopupWindow.ShareActionListener() {

                @Override
                public void share(SHARE_MEDIA shareMedia) {
                    // Fixed title and text; unlike on the sun drying screen, no score goes into
                    // this link.
                    String title = "我推荐一份关于家庭保障的评测，建议你也来评一评";
                    String content = "点击查看参与家庭保障评测，看看你的家庭保障能秒杀多少人，还可免费获得保障建议";
                    ShareHelper.share(EvaluationResultsActivity.this, ShareHelper.getBaseUrl() + "/evaluateNone", title, content, null, shareMedia);
                }

                @Override
                public void dismiss() {
                    sharePopup.dismiss();
                }

                @Override
                public void other() {
                    // "Other" closes the sheet and opens the evaluation through ActivityNavigator.
                    sharePopup.dismiss();
                    ActivityNavigator.startEvaluationActivity(mContext);
                }
            });
        }
        sharePopup.showAtBottom();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Pairs with pauseTimers in onPause. These calls act on every WebView in the process, not
        // only this one.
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
        // Releases the score request started in loadScore.
        scoreRequest.dispose();
    }
}
