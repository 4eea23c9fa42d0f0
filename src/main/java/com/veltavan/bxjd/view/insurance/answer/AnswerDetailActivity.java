/*
 * Shows one answer, fetched by the id in the launching intent, and lets the user praise it,
 * comment on it, share it, and report or delete it. onCreate wires the toolbar, floating header,
 * pull-to-refresh and comment box, then calls loadAnswer. AnswerLoadSubscriber then replaces
 * answerModel and answerUserId, which the share, praise and delete paths read afterward. Network
 * results come back through inner ActivityErrorObserver subclasses, and their success paths post
 * MessageEvent codes over EventBus so other screens can react. Code 403 received here reloads the
 * answer. onDestroy disposes the four requests and the praise timer and unregisters from EventBus.
 */
package com.veltavan.bxjd.view.insurance.answer;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.example.webdemo.a.ResponseException;
import com.veltavan.bxjd.ActivityNavigator;
import com.veltavan.bxjd.R;
import com.veltavan.bxjd.binding.AnswerDetailBinding;
import com.veltavan.bxjd.share.ShareHelper;
import com.veltavan.bxjd.model.AnswerViewModel;
import com.veltavan.bxjd.model.MessageEvent;
import com.veltavan.bxjd.network.ActivityErrorObserver;
import com.veltavan.bxjd.network.auth.answer.AnswerDetailRequest;
import com.veltavan.bxjd.network.auth.answer.QuestionDetailRequest;
import com.veltavan.bxjd.network.auth.comment.DiscussUploadRequest;
import com.veltavan.bxjd.network.request.praise.PraiseRequest;
import com.veltavan.bxjd.network.result.StringResult;
import com.veltavan.bxjd.network.result.answer.AnswerResult;
import com.veltavan.bxjd.network.result.praise.PraiseResult;
import com.veltavan.bxjd.ptr.PtrFrameLayout;
import com.veltavan.bxjd.ptr.PtrHandler;
import com.veltavan.bxjd.ptr.PtrUtils;
import com.veltavan.bxjd.ptr.header.MaterialHeader;
import com.veltavan.bxjd.view.ReportReasonActivity;
import com.veltavan.bxjd.view.base.BaseActivity;
import com.veltavan.bxjd.view.consultant.ConsultantMainActivity;
import com.veltavan.bxjd.view.insurance.comment.CommentListActivity;
import com.veltavan.bxjd.view.insurance.question.QuestionDetailActivity;
import com.veltavan.bxjd.view.widget.ConfirmDialog;
import com.veltavan.bxjd.view.widget.SharePopupWindow;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.utils.DensityUtils;
import com.utils.KeyboardUtils;
import com.utils.SpUtils;
import com.utils.StringUtils;
import com.utils.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.ThreadMode;

/**
 * mContext, showMProgress and closeProgress are inherited from the base activity.
 */
public class AnswerDetailActivity extends BaseActivity {

    private AnswerDetailBinding binding;
    /**
     * Taken from the "answerId" extra in onCreate and used as the subject of the load, comment,
     * delete and report requests.
     */
    private String answerId;
    /**
     * Stays null until the first successful load, and showShareDialog does nothing while it is
     * null, so the share menu cannot open before data arrives.
     */
    private String answerUserId;

    /**
     * Replaced by the object parseFromData returns on every successful load, so a praise or
     * comment count bumped locally is overwritten when a reload lands.
     */
    private AnswerViewModel answerModel = new AnswerViewModel();
    private AnswerDetailRequest answerDetailRequest = new AnswerDetailRequest();
    /**
     * Used for deletion: showDeleteConfirm hands it answerId through setQuestionId.
     */
    private QuestionDetailRequest deleteRequest = new QuestionDetailRequest();
    /**
     * Read once in onCreate from the "account" preferences, with "" as the fallback. It is
     * compared with answerUserId to choose between the delete and report options.
     */
    private String currentUserId;
    private ConfirmDialog confirmDialog;
    private DiscussUploadRequest discussUploadRequest = new DiscussUploadRequest();

    private PraiseRequest praiseRequest = new PraiseRequest();
    /**
     * Kept only so onDestroy can stop a pending 500 ms praise cooldown.
     */
    private Disposable timerDisposable;

    /**
     * Built lazily on the first showShareDialog call and then reused. Its enabled flag records
     * whether the current user owns the answer, and other() reads that flag.
     */
    private SharePopupWindow shareDialog;
    /**
     * scrollOffset is the latest scrollY seen when the scroll position changed. touchStartOffset
     * snapshots it at ACTION_DOWN, so an equal value at ACTION_UP means the gesture did not
     * scroll.
     */
    private int scrollOffset;
    private int touchStartOffset;

    /**
     * 跳转点
     */
    private int scene = 0;
    /**
     * When scene equals this value, successful praise and comment posts also send
     * MessageEvent(401). The "scene" extra defaults to 0, which never matches.
     */
    public static final int SCENE_FEED = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before any of the view wiring below touches it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_answer_detail);
        // Registered for the activity's whole life and unregistered in onDestroy. Only code 403 is
        // acted on, in onMessageEvent.
        EventBus.getDefault().register(this);

        scene = getIntent().getIntExtra("scene", 0);

        // AnswerDetailClickListener routes this left button to onBackClick, which finishes the
        // screen.
        binding.rlTop.setLeftImageBtnListener(AnswerDetailClickListener.create(this));
        binding.rlTop.setRightImageBtn(R.drawable.share, AnswerDetailClickListenerA.create(this));
        binding.rlTop.setTitle(R.string.answer, 0, 0);

        binding.headView.setLeftImageBtnListener(AnswerDetailClickListenerB.create(this));
        binding.headView.setRightImageBtn(R.drawable.share, AnswerDetailClickListenerC.create(this));


        MaterialHeader header = new MaterialHeader(mContext);
        binding.ptrFrameLayout.setHeaderView(header);
        binding.ptrFrameLayout.addPtrUIHandler(header);
        // A pull on the layout reaches ptrHandler, which reloads the answer through loadAnswer.
        binding.ptrFrameLayout.setPtrHandler(ptrHandler);
        binding.ptrFrameLayout.setPinContent(true);
        binding.ptrFrameLayout.setOffsetToKeepHeaderWhileLoading(DensityUtils.dp2px(mContext, 120.0F));

        // Starts disabled because the comment box starts empty. The watcher below then keeps its
        // enabled state and colour in step with the box's text.
        binding.tvPraiseCountText.setEnabled(false);
        binding.etComment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The text is trimmed first, so whitespace-only input such as "   " counts as
                // empty and disables the view again.
                if (TextUtils.isEmpty(editable.toString().trim())) {
                    binding.tvPraiseCountText.setTextColor(ContextCompat.getColor(mContext, R.color.textPressed));
                    binding.tvPraiseCountText.setEnabled(false);
                } else {
                    binding.tvPraiseCountText.setEnabled(true);
                    binding.tvPraiseCountText.setTextColor(ContextCompat.getColorStateList(mContext, R.color.btn_text_color_yellow));
                }
            }
        });

        // Scrolling down always hides the floating header. Scrolling up shows it only beyond 50dp.
        // For example, at density 3 the threshold is 150px: scrolling up to scrollY 200 shows it,
        // and scrolling up to 100 hides it. A callback with unchanged scrollY leaves both the
        // header and scrollOffset alone.
        binding.scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                com.orhanobut.logger.Logger.e("scrollY =" + scrollY + " oldScrollY =" + oldScrollY);
                if (scrollY - oldScrollY > 0) {
                    scrollOffset = scrollY;
                    binding.headView.setVisibility(View.GONE);
                }
                if (scrollY - oldScrollY < 0) {
                    scrollOffset = scrollY;
                    if (scrollOffset > DensityUtils.dp2px(mContext, 50.0F)) {
                        binding.headView.setVisibility(View.VISIBLE);
                    } else {
                        binding.headView.setVisibility(View.GONE);
                    }
                }
            }
        });

        binding.scrollView.setOnTouchListener(AnswerDetailTouchListenerA.create(this));

        binding.webView.setOnTouchListener(AnswerDetailTouchListenerB.create(this));

        answerId = getIntent().getStringExtra("answerId");
        // Empty when no user is stored, and then it can only match an answer whose user id is also
        // empty.
        currentUserId = SpUtils.getString("userId", "", "account");
        // Exposes AnswerActionHandler to the layout through the binding's activity variable.
        binding.setActivity(new AnswerActionHandler());

        // The flag is written as soon as the guide is shown, so it never appears again even if the
        // user leaves without tapping it.
        if (!SpUtils.getBoolean("answer_first", false)) {
            binding.rlFirst.setVisibility(View.VISIBLE);
            binding.ivAnswerFirstKnow.setOnClickListener(AnswerDetailClickListenerD.create(this));
            SpUtils.putBoolean("answer_first", true);
        }
        // The WebView settings and client are applied before loadAnswer, so they are in place when
        // answer HTML is loaded.
        initWebView();

        loadAnswer();
    }

    void onFirstGuideClick(View view) {
        binding.rlFirst.setVisibility(View.GONE);
    }

    void onBackClick(View view) {
        finish();
    }

    void onShareClick(View view) {
        showShareDialog();
    }

    void onCloseClick(View view) {
        finish();
    }

    void onMoreClick(View view) {
        showShareDialog();
    }

    /**
     * Returns false so the event still reaches the view's own handling. On UP or CANCEL the header
     * toggles only if scrollOffset has not changed since DOWN and is past 50dp, so a tap toggles
     * it while a drag does not.
     */
    boolean onListTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE: {
                break;
            }
            case MotionEvent.ACTION_DOWN: {
                touchStartOffset = scrollOffset;
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                if (touchStartOffset == scrollOffset && scrollOffset > DensityUtils.dp2px(mContext, 50.0F)) {
                    if (binding.headView.getVisibility() == View.VISIBLE) {
                        binding.headView.setVisibility(View.GONE);
                    } else {
                        binding.headView.setVisibility(View.VISIBLE);
                    }
                }
                break;
            }
        }
        return false;
    }

    /**
     * Same logic as onListTouch, and both share touchStartOffset and scrollOffset, so a DOWN
     * recorded by either one is compared at UP by whichever receives it.
     */
    boolean onScrollTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE: {
                break;
            }
            case MotionEvent.ACTION_DOWN: {
                touchStartOffset = scrollOffset;
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                if (touchStartOffset == scrollOffset && scrollOffset > DensityUtils.dp2px(mContext, 50.0F)) {
                    if (binding.headView.getVisibility() == View.VISIBLE) {
                        binding.headView.setVisibility(View.GONE);
                    } else {
                        binding.headView.setVisibility(View.VISIBLE);
                    }
                }
                break;
            }
        }
        return false;
    }

    /**
     * Instances are given to the binding in onCreate and read the enclosing activity's state.
     */
    public class AnswerActionHandler {

        /**
         * Only certified users open ConsultantMainActivity; taps on other avatars do nothing. When
         * the avatar belongs to the signed-in user, no consultantId extra is added.
         */
        public void onAvatarClick(AnswerViewModel model) {
            if (model.isCertification()) {
                Intent intent = new Intent(mContext, ConsultantMainActivity.class);
                if (!model.getUserId().equals(SpUtils.getString("userId", "", "account"))) {
                    intent.putExtra("consultantId", model.getUserId());
                }
                startActivity(intent);
            }
        }

        /**
         * An empty access_token sends the user to login first. An answer already marked as praised
         * only shows a toast and sends no request.
         */
        public void onPraiseClick(AnswerViewModel model) {
            if (TextUtils.isEmpty(SpUtils.getString("access_token", "", "account"))) {
                ActivityNavigator.startLoginSelectActivity(AnswerDetailActivity.this);
            } else {
                if (!model.isPraise()) {
                    praiseRequest.fillPraiseData("0", model.getId(), "ANSWER");
                    praiseRequest.subscribe(new PraiseSubscriber(AnswerDetailActivity.this));
                } else {
                    ToastUtils.show(mContext, R.string.already_praise);
                }
            }
        }

        public void onQuestionClick(AnswerViewModel model) {
            Intent intent = new Intent(mContext, QuestionDetailActivity.class);
            intent.putExtra("questionId", model.getQuestionId());
            startActivity(intent);
        }

        public void onCommentListClick() {
            openCommentList();
        }

        public void onShareClick() {
            showShareDialog();
        }

        /**
         * Login is required. Otherwise the comment bar is shown and the keyboard is opened on
         * etComment.
         */
        public void onCommentClick() {
            if (TextUtils.isEmpty(SpUtils.getString("access_token", "", "account"))) {
                ActivityNavigator.startLoginSelectActivity(AnswerDetailActivity.this);
            } else {
                binding.llComment.setVisibility(View.VISIBLE);
                KeyboardUtils.showKeyboard(mContext, binding.etComment);
            }
        }

        public void onCancelInput() {
            hideCommentInput();
        }

        /**
         * Trimmed content must be non-empty and pass StringUtils.isValid, or a toast is shown and
         * nothing is sent. On send, the progress indicator opened here is closed in
         * handleSubmitResult.
         */
        public void sendComment() {
            String content = binding.etComment.getText().toString().trim();
            if (!StringUtils.isEmpty(content) && StringUtils.isValid(content)) {
                KeyboardUtils.hideKeyboard(mContext, binding.etComment);
                discussUploadRequest.setDiscussParams(content, answerId, "ANSWER");
                discussUploadRequest.subscribe(new CommentSubmitSubscriber(AnswerDetailActivity.this));
                showMProgress();
            } else {
                ToastUtils.show(mContext, R.string.comment_content_same_error);
            }

        }
    }


    private final class CommentSubmitSubscriber extends ActivityErrorObserver {

        public CommentSubmitSubscriber(Activity activity) {
            super(activity);
        }

        @Override
        public void onError(Throwable t) {
            super.onError(t);
        }

        @Override
        public void onNext(Object objects) {
            super.onNext(objects);
            StringResult stringResult = (StringResult) objects;
            handleSubmitResult(stringResult);
        }

        /**
         * On success the input is cleared and hidden, and the local comment count goes up by one.
         * The comment list is then opened, and the feed is told through code 401 only when the
         * screen came from it.
         */
        public void handleSubmitResult(StringResult result) {
            closeProgress();
            ToastUtils.show(mContext, "发布成功");
            binding.etComment.setText("");
            binding.llComment.setVisibility(View.GONE);
            answerModel.setCommentCount(answerModel.getCommentCount() + 1);
            openCommentList();
            if (scene == SCENE_FEED) {
                EventBus.getDefault().post(new MessageEvent(401));
            }
        }
    }

    /**
     * The answer is the comment subject, typed "ANSWER", and scene is forwarded so the comment
     * list can apply the same feed rule.
     */
    private void openCommentList() {
        Intent intent = new Intent(mContext, CommentListActivity.class);
        intent.putExtra("subjectId", answerId);
        intent.putExtra("subjectType", "ANSWER");
        intent.putExtra("scene", scene);
        startActivity(intent);
    }

    private void hideCommentInput() {
        KeyboardUtils.hideKeyboard(mContext, binding.etComment);
        binding.llComment.setVisibility(View.GONE);
    }

    final class PraiseSubscriber extends ActivityErrorObserver {

        public PraiseSubscriber(Activity activity) {
            super(activity);
        }

        @Override
        public void onError(Throwable t) {
            super.onError(t);
        }

        @Override
        public void onNext(Object objects) {
            super.onNext(objects);
            PraiseResult praiseResult = (PraiseResult) objects;
            handlePraiseResult(praiseResult);
        }

        /**
         * isCounted false means the server did not add a praise, so the count is left unchanged
         * and a toast is shown. Either way the model is marked as praised and clicked, and a
         * boolean keyed by the answer id is stored in preferences.
         */
        public void handlePraiseResult(PraiseResult result) {
            if (result.data.isCounted()) {
                answerModel.setPraiseCount(answerModel.getPraiseCount() + 1);
            } else {
                ToastUtils.show(mContext, R.string.already_praise);
            }

            answerModel.setClickPraise(true);
            answerModel.setPraise(true);
            if (scene == SCENE_FEED) {
                EventBus.getDefault().post(new MessageEvent(401));
            }
            SpUtils.putBoolean(answerModel.getId(), true);
            // Observable.timer emits once after 500 ms on the main thread. The disposable is kept
            // so onDestroy can cancel it if the screen closes first.
            timerDisposable = Observable
                    .timer(500, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                    .subscribe(AnswerDetailLongConsumer.create(this));
        }

        /**
         * Clears clickPraise, which handlePraiseResult set when the praise landed.
         */
        void onPraiseCooldownEnd(Long aLong) throws Exception {
            answerModel.setClickPraise(false);
        }
    }


    private SharePopupWindow.ShareActionListener getShareActionListener() {
        return new SharePopupWindow.ShareActionListener() {

            @Override
            public void dismiss() {
                shareDialog.dismiss();
            }

            @Override
            public void share(SHARE_MEDIA shareMedia) {
                // The shared link is the base URL plus "/reply/" plus the answer id, with the
                // title and content as text.
                ShareHelper.share(AnswerDetailActivity.this, ShareHelper.getBaseUrl() + "/reply/" + answerModel.getId(),
                        answerModel.getTitle(), answerModel.getContent(), null, shareMedia);
            }

            @Override
            public void other() {
                // The enabled flag set in showShareDialog means the current user owns the answer,
                // so the extra action is delete; otherwise it is report.
                if (shareDialog.isEnabled()) {
                    showDeleteConfirm();
                } else {
                    openReport();
                }
            }
        };
    }

    private void showShareDialog() {
        if (answerUserId != null) {
            // Ownership is decided only when the dialog is first built. A later reload does not
            // change the delete or report choice.
            if (shareDialog == null) {
                shareDialog = new SharePopupWindow(this);
                shareDialog.setTitle(R.string.share_answer);
                if (answerUserId.equals(currentUserId)) {
                    shareDialog.setOtherText(R.string.delete_answer);
                    shareDialog.setEnabled(true);
                } else {
                    shareDialog.setOtherText(R.string.report);
                    shareDialog.setEnabled(false);
                }
                shareDialog.setShareActionListener(getShareActionListener());
            }
            shareDialog.showAtBottom();
        }
    }


    public PtrHandler ptrHandler = new PtrHandler() {
        @Override
        public void onRefreshBegin(PtrFrameLayout frame) {
            loadAnswer();
        }

        @Override
        public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
            return canDoRefresh(frame, content, header);
        }
    };
    public boolean refreshDisabled = false;

    /**
     * refreshDisabled short-circuits any pull. Otherwise PtrUtils.canPullDown decides from the
     * current content position.
     */
    protected boolean canDoRefresh(PtrFrameLayout frame, View content, View header) {
        if (refreshDisabled) {
            return false;
        }
        return PtrUtils.canPullDown(frame, content, header);
    }


    /**
     * The same request object is reused, and each call subscribes a fresh AnswerLoadSubscriber.
     * Pull-to-refresh and event 403 also reach the request this way.
     */
    private void loadAnswer() {
        answerDetailRequest.setAnswerId(answerId);
        answerDetailRequest.subscribe(new AnswerLoadSubscriber(this));
    }


    private final class AnswerLoadSubscriber extends ActivityErrorObserver {

        public AnswerLoadSubscriber(Activity activity) {
            super(activity);
        }

        @Override
        public void onError(Throwable t) {
            super.onError(t);
            // refreshComplete runs on both error and success, so the pull header never stays stuck
            // loading.
            binding.ptrFrameLayout.refreshComplete();
            if (t instanceof ResponseException) {
                ResponseException re = (ResponseException) t;
                // Error code 200202 means the answer is gone. Six refresh codes are posted so
                // other screens can drop it, and then this screen closes. Any other error gets
                // only the base handling.
                if (re.getCode() == 200202) {
                    ToastUtils.show(mContext, "该回答已被删除");
                    EventBus.getDefault().post(new MessageEvent(6));
                    EventBus.getDefault().post(new MessageEvent(2));
                    EventBus.getDefault().post(new MessageEvent(400));
                    EventBus.getDefault().post(new MessageEvent(300));
                    EventBus.getDefault().post(new MessageEvent(401));
                    EventBus.getDefault().post(new MessageEvent(1));
                    finish();
                }
            }
        }

        @Override
        public void onNext(Object objects) {
            super.onNext(objects);
            AnswerResult result = (AnswerResult) objects;
            handleLoadResult(result);
        }

        public void handleLoadResult(AnswerResult result) {
            binding.ptrFrameLayout.refreshComplete();
            // Null data only stops the refresh indicator and leaves the current model and views in
            // place.
            if (result.data != null) {
                answerModel = AnswerViewModel.parseFromData(result.data);
                answerUserId = answerModel.getUserId();
                binding.setModel(answerModel);
                binding.headView.setTitle(answerModel.getTitle(), 0, 0);
                // Only non-empty HTML switches to the WebView and hides tvContent. Empty HTML
                // leaves both views' visibility as it was.
                if (!TextUtils.isEmpty(answerModel.getContentHtml())) {
                    binding.webView.setVisibility(View.VISIBLE);
                    binding.tvContent.setVisibility(View.GONE);
                    binding.webView.loadData(wrapHtml(answerModel.getContentHtml()), "text/html; charset=UTF-8", null);
                }
            }
        }
    }

    /**
     * Adds a viewport meta tag so the fragment lays out at device width, with user scaling turned
     * off.
     */
    private String wrapHtml(String text) {
        return "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> " +
                "</head><body>" + text + "</body></html>";
    }

    private void showDeleteConfirm() {
        confirmDialog = new ConfirmDialog(mContext, R.style.MyDialog);
        confirmDialog.show();
        // Neither the back key nor an outside tap closes the dialog, so only the two buttons end
        // it.
        confirmDialog.setCancelableOnBack(false).setMessage("确认删除吗？")
                .setLeftText("取消")
                .setRightText("删除")
                .setCancelableOnTouchOutside(false)
                .build();
        confirmDialog.setConfirmListener(new ConfirmDialog.ConfirmDialogListener() {
            @Override
            public void left() {
                confirmDialog.dismiss();
            }

            @Override
            public void right() {
                confirmDialog.dismiss();
                deleteRequest.setQuestionId(answerId);
                deleteRequest.subscribe(new DeleteSubscriber(AnswerDetailActivity.this));
                showMProgress();
            }
        });
    }

    private final class DeleteSubscriber extends ActivityErrorObserver {

        public DeleteSubscriber(Activity activity) {
            super(activity);
        }

        @Override
        public void onError(Throwable t) {
            super.onError(t);
            ToastUtils.show(mContext, "删除失败");
        }

        @Override
        public void onNext(Object objects) {
            super.onNext(objects);
            StringResult result = (StringResult) objects;
            handleDeleteResult(result);
        }

        public void handleDeleteResult(StringResult result) {
            closeProgress();
            ToastUtils.show(mContext, "删除成功");
            // The same six codes as the deleted-answer error path are posted, in a different
            // order, before the screen finishes.
            EventBus.getDefault().post(new MessageEvent(6));
            EventBus.getDefault().post(new MessageEvent(400));
            EventBus.getDefault().post(new MessageEvent(300));
            EventBus.getDefault().post(new MessageEvent(401));
            EventBus.getDefault().post(new MessageEvent(2));
            EventBus.getDefault().post(new MessageEvent(1));
            finish();
        }
    }


    /**
     * Login is required. The share dialog is dismissed only on the path that opens
     * ReportReasonActivity.
     */
    private void openReport() {
        if (TextUtils.isEmpty(SpUtils.getString("access_token", "", "account"))) {
            ActivityNavigator.startLoginSelectActivity(AnswerDetailActivity.this);
        } else {
            Intent intent = new Intent(mContext, ReportReasonActivity.class);
            intent.putExtra("scene", "answer");
            intent.putExtra("scene_id", answerId);
            intent.putExtra("userId", answerUserId);
            startActivity(intent);
            shareDialog.dismiss();
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    public void initWebView() {
        WebSettings webSettings = binding.webView.getSettings();
        // setMixedContentMode exists only from API 21, hence the version guard.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webSettings.setSupportZoom(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setJavaScriptEnabled(true);
        configureCache(webSettings);
        // The custom client keeps every link navigation inside this WebView.
        binding.webView.setWebViewClient(webViewClient);
        // With the WebView not focusable, taps on it do not move focus away from the surrounding
        // views.
        binding.webView.setFocusable(false);
    }

    private void configureCache(WebSettings webSettings) {
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setAppCachePath(mContext.getCacheDir().getAbsolutePath());

    }

    WebViewClient webViewClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Loading the URL here and returning true keeps navigation in this WebView instead of
            // handing it to another app.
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

    @Override
    protected void onResume() {
        super.onResume();
        // pauseTimers and resumeTimers act on all WebViews in the process, so they are paired
        // across onPause and onResume.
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
        // The WebView is destroyed and every request subscription is disposed, so no late result
        // touches views of a finished activity.
        binding.webView.destroy();
        answerDetailRequest.dispose();
        deleteRequest.dispose();
        praiseRequest.dispose();
        discussUploadRequest.dispose();
        // The timer exists only after a successful praise, hence the null check.
        if (timerDisposable != null && !timerDisposable.isDisposed()) {
            timerDisposable.dispose();
        }
        EventBus.getDefault().unregister(this);
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Only 403 is handled, by reloading the answer the same way loadAnswer does. Every other
        // code is ignored.
        switch (event.getCode()) {
            case 403: {
                answerDetailRequest.setAnswerId(answerId);
                answerDetailRequest.subscribe(new AnswerLoadSubscriber(this));
                break;
            }
        }
    }
}
