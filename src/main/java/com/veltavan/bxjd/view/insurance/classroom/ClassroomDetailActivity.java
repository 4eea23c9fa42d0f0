/*
 * Shows one classroom and its comments in a pull-to-refresh list and lets the user share, praise,
 * comment on, report and play it. Page 0 loads the classroom detail first; its success callback
 * clears the adapter, adds the classroom as the top row, and only then requests comments, while
 * later pages append comments directly. The ClassroomClickListener presenter handles clicks, and
 * several write actions first send users without a stored access token to login. Playback state
 * reaches the classroom view model through EventBus message codes and the MediaService singleton.
 * The scroll and touch listeners share scrollOffset and isScrolledPastTop to show or hide a
 * floating header and a bottom bar.
 */
package com.veltavan.bxjd.view.insurance.classroom;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;

import com.example.webdemo.a.ResponseException;
import com.github.markzhai.recyclerview.BaseViewAdapter;
import com.github.markzhai.recyclerview.MultiTypeAdapter;
import com.veltavan.bxjd.ActivityNavigator;
import com.veltavan.bxjd.R;
import com.veltavan.bxjd.binding.ActivityClassroomDetailBinding;
import com.veltavan.bxjd.loadmore.RecyclerViewWithFooter;
import com.veltavan.bxjd.model.ClassroomViewModel;
import com.veltavan.bxjd.model.CommentViewModel;
import com.veltavan.bxjd.model.MessageEvent;
import com.veltavan.bxjd.model.ReplyViewModel;
import com.veltavan.bxjd.network.ActivityErrorObserver;
import com.veltavan.bxjd.network.ActivityErrorSubscriber;
import com.veltavan.bxjd.network.auth.classroom.ClassroomDetailRequest;
import com.veltavan.bxjd.network.auth.comment.CommentListRequest;
import com.veltavan.bxjd.network.auth.comment.DiscussUploadRequest;
import com.veltavan.bxjd.network.request.praise.PraiseRequest;
import com.veltavan.bxjd.network.result.StringResult;
import com.veltavan.bxjd.network.result.classroom.ClassroomResult;
import com.veltavan.bxjd.network.result.comment.CommentListResult;
import com.veltavan.bxjd.network.result.praise.PraiseResult;
import com.veltavan.bxjd.ptr.PtrFrameLayout;
import com.veltavan.bxjd.ptr.PtrUIHandler;
import com.veltavan.bxjd.ptr.header.MaterialHeader;
import com.veltavan.bxjd.service.MediaService;
import com.veltavan.bxjd.share.ShareHelper;
import com.veltavan.bxjd.view.ListDividerDecoration;
import com.veltavan.bxjd.view.ReportReasonActivity;
import com.veltavan.bxjd.view.base.BasePageActivity;
import com.veltavan.bxjd.view.consultant.ConsultantMainActivity;
import com.veltavan.bxjd.view.widget.ProgressLayout;
import com.veltavan.bxjd.view.widget.ReportDialog;
import com.veltavan.bxjd.view.widget.SharePopupWindow;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.utils.DensityUtils;
import com.utils.KeyboardUtils;
import com.utils.ScreenUtils;
import com.utils.SpUtils;
import com.utils.StringUtils;
import com.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @description 课堂
 */

public class ClassroomDetailActivity extends BasePageActivity {
    /**
     * Adapter view type keys: TOP is the single classroom row added on each page-0 success, and
     * COMMENT is used for every comment row.
     */
    public static final int VIEW_TYPE_TOP = 0;

    /**
     * Replaced on each successful page-0 load and null before the first one, which is why
     * onMessageEvent checks it before use.
     */
    private ClassroomViewModel classroom;

    /**
     * 尚未启动播放服务时为true
     */
    private boolean firstPlay = true;
    /**
     * Last playback state reported through EventBus (1000 sets true, 1001 sets false); onPlayClick
     * copies it into the view model after toggling the service.
     */
    private boolean playing;

    /**
     * Each request object is reused for every call of its kind and disposed in onDestroy.
     */
    private DiscussUploadRequest commentPostRequest = new DiscussUploadRequest();

    private CommentListRequest commentListRequest = new CommentListRequest();
    private PraiseRequest praiseRequest = new PraiseRequest();

    public static final int VIEW_TYPE_COMMENT = 1;
    public static final int VIEW_TYPE_FOOTER = 2;

    /**
     * Holds the classroom top row followed by comment rows; cleared only in ClassroomObserver, so
     * refreshes rebuild rather than duplicate.
     */
    private MultiTypeAdapter adapter;
    private ClassroomDetailRequest classroomRequest = new ClassroomDetailRequest();
    /**
     * 列表累计滚动距离
     */
    private int scrollOffset = 0;
    /**
     * Mirrors the comment rows given to the adapter: cleared with it on page-0 success and
     * appended in CommentListObserver.onNext2.
     */
    private List<CommentViewModel> comments = new ArrayList<>();
    /**
     * 第一条之后的条目是否可见
     */
    private boolean isScrolledPastTop;
    /**
     * Assigned first in onCreate; getPtrLayout and getRecyclerView read it, so neither may run
     * before setContentView.
     */
    private ActivityClassroomDetailBinding binding;
    /**
     * @描述 长按的评论id
     */
    private String replyCommentId;
    /**
     * @描述 长按评论的用户id
     */
    private String replyUserId;

    /**
     * Read from the "classroomId" intent extra in initViews, before the first loadData, and sent
     * with the detail, comment list and comment post requests.
     */
    private String classroomId;

    /**
     * Built on the first onShare call; its listener keeps the view model passed at that time, so
     * later shares reuse that first classroom's link and text.
     */
    private SharePopupWindow shareDialog;

    /**
     * @description 举报对话框
     */
    private ReportDialog reportDialog;

    /**
     * One subscriber reused for every comment page; created at the end of initViews, so it exists
     * before any comment request is made.
     */
    private CommentListObserver commentListObserver;

    @Override
    protected PtrFrameLayout getPtrLayout() {
        return binding.ptrFrameLayout;
    }

    @Override
    protected RecyclerViewWithFooter getRecyclerView() {
        return binding.recyclerView;
    }

    @Override
    protected ProgressLayout getProgressLayout() {
        return null;
    }

    @Override
    protected void loadData() {
        // Page 0 is a full reload. The list is frozen until ClassroomObserver or
        // CommentListObserver finishes and unfreezes it, and comments for page 0 are requested
        // from the classroom success path rather than here.
        if (pageIndex == 0) {
            getRecyclerView().setLayoutFrozen(true);
            classroomRequest.setClassroomId(classroomId);
            classroomRequest.subscribe(new ClassroomObserver(this));
        } else {
            // The page index travels as a string with the classroom id and the "CLASSROOM" scope;
            // for example, page 2 sends "2".
            commentListRequest.setCommentParams(String.valueOf(pageIndex), classroomId, "CLASSROOM");
            commentListRequest.subscribeWithCallback(commentListObserver);
        }
    }

    /**
     * Bound both to the activity layout and to the adapter rows. Two instances are created in
     * initViews, but every handler reads and writes only the outer activity's fields, so they act
     * the same.
     */
    public class ClassroomClickListener implements BaseViewAdapter.Presenter {

        /**
         * @描述 分享
         */
        public void onShare(final ClassroomViewModel classroomViewModel) {
            if (shareDialog == null) {
                shareDialog = new SharePopupWindow(ClassroomDetailActivity.this);
                shareDialog.setShareActionListener(new SharePopupWindow.ShareActionListener() {
                    @Override
                    public void share(final SHARE_MEDIA share_media) {
                        // Link is the share base URL plus "/classroom/" plus the id; for id "42"
                        // that is the base followed by "/classroom/42".
                        ShareHelper.share(ClassroomDetailActivity.this, ShareHelper.getBaseUrl() + "/classroom/" + classroomViewModel.getId(), classroomViewModel.getTitle(),
                                classroomViewModel.getSummary(), classroomViewModel.getPicUrl(), share_media);
                    }

                    @Override
                    public void other() {

                    }

                    @Override
                    public void dismiss() {
                        shareDialog.dismiss();
                    }
                });
            }
            shareDialog.showAtBottom();
        }

        /**
         * @描述 点击头像
         */
        public void onCommentConsultantClick(CommentViewModel viewModel) {
            // Only certified authors open the consultant page; when the author is the logged-in
            // user, the consultantId extra is left out.
            if (viewModel.isCertification()) {
                Intent intent = new Intent(mContext, ConsultantMainActivity.class);
                if (!viewModel.getUserId().equals(SpUtils.getString("userId", "", "account"))) {
                    intent.putExtra("consultantId", viewModel.getUserId());
                }
                startActivity(intent);
            }
        }

        /**
         * @描述 点击回复评论
         */
        public void onReplyClick(ReplyViewModel viewModel) {
            // No stored access token sends the user to login; otherwise the comment bar is shown
            // and the keyboard focuses the input.
            if (TextUtils.isEmpty(SpUtils.getString("access_token", "", "account"))) {
                ActivityNavigator.startLoginSelectActivity(ClassroomDetailActivity.this);
            } else {
                binding.llComment.setVisibility(View.VISIBLE);
                KeyboardUtils.showKeyboard(mContext, binding.etComment);
            }
        }

        /**
         * @描述 点击登录
         *
         */
        public void onLoginClick() {
            // Remembered so that the later 1003 event pauses and resumes the media service only
            // when login was started from this page.
            loginRequested = true;
            ActivityNavigator.startLoginSelectActivity(ClassroomDetailActivity.this);
        }

        /**
         * @描述 点击头像
         */
        public void onConsultantClick(ClassroomViewModel viewModel) {
            if (viewModel.isCertification()) {
                Intent intent = new Intent(mContext, ConsultantMainActivity.class);
                if (!viewModel.getUserId().equals(SpUtils.getString("userId", "", "account"))) {
                    intent.putExtra("consultantId", viewModel.getUserId());
                }
                startActivity(intent);
            }
        }

        /**
         * @描述 长按评论 非本人评论时弹出举报框
         */

        public boolean onCommentLongClick(CommentViewModel viewModel) {
            // The ids are stored before the ownership check, so reportComment later reports the
            // most recently long-pressed comment. Returning true consumes the long click, and own
            // comments show no dialog.
            replyCommentId = viewModel.getId();
            replyUserId = viewModel.getUserId();
            if (!SpUtils.getString("userId", "", "account").equals(replyUserId)) {
                showReportDialog();
            }
            return true;
        }

        /**
         * @描述 点击发表
         */
        public void onSendComment() {

            String content = binding.etComment.getText().toString().trim();
            // Repeated content and content that fails the validity check both get the same toast
            // and send nothing.
            if (StringUtils.isRepeatedContent(content) || !StringUtils.isValidContent(content)) {
                ToastUtils.show(mContext, R.string.comment_content_same_error);
            } else {
                KeyboardUtils.hideKeyboard(mContext, (View) binding.etComment);
                commentPostRequest.setDiscussParams(content, classroomId, "CLASSROOM");
                commentPostRequest.subscribe(new CommentPostObserver(ClassroomDetailActivity.this));
                // Progress stays up until CommentPostObserver.onCommentPosted calls closeProgress.
                showMProgress();
            }

        }

        /**
         * @描述 隐藏软件盘
         */
        public void onHideInput() {
            hideCommentInput();
        }

        /**
         * 点击评论区
         */
        public void onCommentInputClick() {
            if (TextUtils.isEmpty(SpUtils.getString("access_token", "", "account"))) {
                ActivityNavigator.startLoginSelectActivity(ClassroomDetailActivity.this);
            } else {
                binding.llComment.setVisibility(View.VISIBLE);
                KeyboardUtils.showKeyboard(mContext, binding.etComment);
            }
        }

        /**
         * @描述 点赞
         */
        public void onPraiseClick(ClassroomViewModel viewModel) {
            if (TextUtils.isEmpty(SpUtils.getString("access_token", "", "account"))) {
                ActivityNavigator.startLoginSelectActivity(ClassroomDetailActivity.this);
            } else {
                // An already praised classroom only shows a toast; otherwise a PraiseObserver with
                // no comment set takes the classroom branch of onPraiseSuccess.
                if (!viewModel.isPraise()) {
                    praiseRequest.fillPraiseData("0", viewModel.getId(), "CLASSROOM");
                    praiseRequest.subscribe(new PraiseObserver(ClassroomDetailActivity.this));
                } else {
                    ToastUtils.show(mContext, R.string.already_praise);
                }
            }
        }

        /**
         * On the first tap the service is started only when the URL is non-empty; an empty URL
         * leaves firstPlay true, so the next tap tries again. After that, taps toggle the
         * MediaService singleton, and the view model receives the last reported playing value
         * until a 1000 or 1001 event updates it.
         */
        public void onPlayClick(ClassroomViewModel viewModel) {
            MediaService mediaService = MediaService.getInstance();
            if (firstPlay) {
                if (!TextUtils.isEmpty(viewModel.getVideoUrl())) {
                    startPlayService(viewModel);
                    // firstPlay can also be cleared by ClassroomObserver when the service is
                    // already on this classroom's URL, so a tap then toggles instead of restarting
                    // playback.
                    classroom.setPlay(true);
                    firstPlay = false;
                }
            } else if (mediaService != null) {
                if (mediaService.isPlaying()) {
                    mediaService.pause();
                } else {
                    mediaService.resume();
                }
                classroom.setPlay(playing);
            }
        }

        /**
         * 点击回退键
         */
        public void onBack() {
            finish();
        }

        /**
         * 对评论点赞
         */
        public void onCommentPraiseClick(CommentViewModel viewModel) {
            if (TextUtils.isEmpty(SpUtils.getString("access_token", "", "account"))) {
                ActivityNavigator.startLoginSelectActivity(ClassroomDetailActivity.this);
            } else {
                if (!viewModel.isPraise()) {
                    // The praised comment travels with its own observer, so a later praise tap or
                    // a reload of the comments list before the response cannot change the target.
                    praiseRequest.fillPraiseData("0", viewModel.getId(), "COMMENT");
                    PraiseObserver observer = new PraiseObserver(ClassroomDetailActivity.this);
                    observer.comment = viewModel;
                    praiseRequest.subscribe(observer);
                } else {
                    ToastUtils.show(mContext, R.string.already_praise);
                }
            }
        }

        /**
         * 点击回复评论
         */
        public void onReplyCommentClick(CommentViewModel viewModel) {
            if (TextUtils.isEmpty(SpUtils.getString("access_token", "", "account"))) {
                ActivityNavigator.startLoginSelectActivity(ClassroomDetailActivity.this);
            } else {
                binding.llComment.setVisibility(View.VISIBLE);
                KeyboardUtils.showKeyboard(mContext, binding.etComment);
            }
        }
    }

    /**
     * Starts MediaService with the classroom's URL in the "videoUrl" extra; later taps go through
     * MediaService.getInstance().
     */
    private void startPlayService(ClassroomViewModel viewModel) {
        Intent intent = new Intent(ClassroomDetailActivity.this, MediaService.class);
        intent.putExtra("videoUrl", viewModel.getVideoUrl());
        startService(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before initViews and loadData use it through getPtrLayout and
        // getRecyclerView.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_classroom_detail);
        EventBus.getDefault().register(this);
        // initViews reads classroomId and creates commentListObserver, and loadData needs both, so
        // the call order matters.
        initViews();
        loadData();
    }

    private void initViews() {
        classroomId = getIntent().getStringExtra("classroomId");
        // The layout and the adapter each get their own presenter instance.
        binding.setPresenter(new ClassroomClickListener());
        adapter = new MultiTypeAdapter(mContext);
        adapter.addViewTypeToLayoutMap(VIEW_TYPE_TOP, R.layout.item_classroom_detail_top);
        adapter.addViewTypeToLayoutMap(VIEW_TYPE_COMMENT, R.layout.item_classroom_comment);

        adapter.setPresenter(new ClassroomClickListener());
        MaterialHeader header = new MaterialHeader(mContext);
        getPtrLayout().setHeaderView(header);
        getPtrLayout().addPtrUIHandler((PtrUIHandler) header);
        getPtrLayout().setPtrHandler(ptrHandler);
        getPtrLayout().setPinContent(true);
        // Keeps the pull header 120dp down while a refresh is loading; the value is converted to
        // pixels for the current density.
        getPtrLayout().setOffsetToKeepHeaderWhileLoading(DensityUtils.dip2px(mContext, 120.0F));
        getRecyclerView().initLoadMore();
        getRecyclerView().setOnLoadMoreListener(loadMoreListener);
        getRecyclerView().setAdapter(adapter);
        // onScrolled sums every dy into scrollOffset, giving an estimate of how far the list has
        // moved from the top.
        getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    // Any row from position 1 on, meaning any comment row, counts as past the top
                    // and forces the bottom bar visible.
                    if (((LinearLayoutManager) layoutManager).findLastVisibleItemPosition() >= 1) {
                        isScrolledPastTop = true;
                        binding.rlBottom.setVisibility(View.VISIBLE);
                    } else {
                        isScrolledPastTop = false;
                    }
                }

                // Scrolling down always hides the header; the bottom bar hides too unless a
                // comment row is visible.
                if (dy > 0) {
                    scrollOffset += dy;
                    binding.headView.setVisibility(View.GONE);
                    if (!isScrolledPastTop) {
                        binding.rlBottom.setVisibility(View.GONE);
                    }
                }
                // Scrolling up shows the header only beyond 50dp of total offset. For example, at
                // density 2 the threshold is 100px, so offset 300 with dy -50 gives 250, and the
                // header shows.
                if (dy < 0) {
                    scrollOffset += dy;
                    if (scrollOffset > DensityUtils.dip2px(mContext, 50.0F)) {
                        binding.headView.setVisibility(View.VISIBLE);
                    } else {
                        binding.headView.setVisibility(View.GONE);
                    }
                    binding.rlBottom.setVisibility(View.VISIBLE);
                }
            }
        });

        // The touch handler returns false, so the RecyclerView still receives every touch for
        // scrolling.
        getRecyclerView().setOnTouchListener(this::onContentTouch);

        ListDividerDecoration decoration = new ListDividerDecoration(mContext).setStartMargin(DensityUtils.dip2px(mContext, 40.0F))
                .setEndMargin(ScreenUtils.getScreenWidth(mContext)).setBackgroundPaint(null)
                .setDivider(null).setLastPlainPosition(0);
        getRecyclerView().addItemDecoration(decoration);
        // The send control starts disabled; the watcher enables it and sets the yellow color state
        // list only when trimmed text is non-empty.
        binding.tvFooter.setEnabled(false);
        binding.etComment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Whitespace-only input counts as empty, so a comment of spaces cannot be sent
                // from here.
                if (TextUtils.isEmpty(s.toString().trim())) {
                    binding.tvFooter.setTextColor(ContextCompat.getColor(mContext, R.color.textPressed));
                    binding.tvFooter.setEnabled(false);
                } else {
                    binding.tvFooter.setEnabled(true);
                    binding.tvFooter.setTextColor(ContextCompat.getColorStateList(mContext, R.color.btn_text_color_yellow));

                }
            }
        });
        // Created last, but still before onCreate calls loadData, whose classroom success path
        // subscribes with it.
        commentListObserver = new CommentListObserver(this);
    }

    /**
     * @描述 悬浮框隐藏和显示
     */

    boolean onContentTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchDownScrollY = scrollOffset;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (touchDownScrollY == scrollOffset) {
                    if (scrollOffset > DensityUtils.dip2px(mContext, 50.0F)) {
                        if (binding.headView.getVisibility() == View.VISIBLE) {
                            binding.headView.setVisibility(View.GONE);
                        } else {
                            binding.headView.setVisibility(View.VISIBLE);
                        }

                    }
                    if (binding.rlBottom.getVisibility() == View.VISIBLE) {
                        if (!isScrolledPastTop) {
                            binding.rlBottom.setVisibility(View.GONE);
                        }
                    } else {
                        binding.rlBottom.setVisibility(View.VISIBLE);
                    }
                }
                break;
        }
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Disposing the requests and the pending praise timer stops their callbacks from touching
        // views after destroy; EventBus is unregistered first for the same reason.
        classroomRequest.dispose();
        commentListRequest.dispose();
        commentPostRequest.dispose();
        praiseRequest.dispose();
        if(praiseResetDisposable!=null&&!praiseResetDisposable.isDisposed()){
            praiseResetDisposable.dispose();
        }

    }

    /**
     * Runs on the main thread, so view model setters are called where the bindings expect.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        switch (event.getCode()) {
            case 1000:
                playing = true;
                if (classroom != null) {
                    classroom.setPlay(true);
                }
                break;
            case 1001:
                playing = false;
                if (classroom != null) {
                    classroom.setPlay(false);
                }
                break;
            case 1002:
                if (classroom != null) {
                    MediaService mediaService = MediaService.getInstance();
                    // Progress is copied only when the service is playing this classroom's URL, so
                    // progress from a different classroom never shows here.
                    if (mediaService != null && classroom.getVideoUrl() != null && classroom.getVideoUrl().equals(mediaService.getVideoUrl())) {
                        classroom.setProgress(mediaService.getProgress());
                    }
                }
                break;
            case 1003:
                MediaService mediaService = MediaService.getInstance();
                // A pause followed by resume is issued only if this page started the login; the
                // classroom is then marked as logged in either way.
                if (mediaService != null && loginRequested) {
                    mediaService.pause();
                    mediaService.resume();
                }
                if (classroom != null) {
                    classroom.setLogin(true);
                }
                break;
        }
    }

    /**
     * @描述 举报对话框
     */
    private void showReportDialog() {
        // Built once; the listener runs reportComment, which reads the stored ids when the button
        // is pressed rather than when the dialog was built.
        if (reportDialog == null) {
            reportDialog = new ReportDialog(this);
            reportDialog.setButtonText(R.string.report);
            reportDialog.setButtonTextColor(R.color.share_text_red);
            reportDialog.setListener(this::reportComment);
        }
        reportDialog.show();
    }

    /**
     * 举报点击事件
     */
    final void reportComment() {
        // Without a token the user goes to login and the dialog stays open; otherwise
        // ReportReasonActivity gets scene "class_comment" with the comment id and author id, and
        // the dialog closes.
        if (TextUtils.isEmpty(SpUtils.getString("access_token", "", "account"))) {
            ActivityNavigator.startLoginSelectActivity(this);
        } else {
            Intent intent = new Intent(mContext, ReportReasonActivity.class);
            intent.putExtra("scene", "class_comment");
            intent.putExtra("scene_id", replyCommentId);
            intent.putExtra("userId", replyUserId);
            startActivity(intent);
            reportDialog.dismiss();
        }
    }

    /**
     * 隐藏回复信息
     */
    private void hideCommentInput() {
        // Hides the keyboard before collapsing the comment bar.
        KeyboardUtils.hideKeyboard(mContext, (View) binding.etComment);
        binding.llComment.setVisibility(View.GONE);
    }

    /**
     * @描述 留言处理
     *
     */
    private final class CommentPostObserver extends ActivityErrorObserver {

        public CommentPostObserver(Activity context) {
            super(context);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
        }

        @Override
        public void onNext(Object o) {
            onCommentPosted((StringResult) o);
        }

        public void onCommentPosted(StringResult stringResult) {
            super.onNext(stringResult);
            // Closes the progress shown by onSendComment before the reload starts.
            closeProgress();
            ToastUtils.show(mContext, "发布成功");
            binding.etComment.setText("");
            binding.llComment.setVisibility(View.GONE);
            pageIndex = 0;
            loadData();
        }
    }

    /**
     * 获取评论列表并刷新的订阅者
     *
     */
    private final class CommentListObserver extends ActivityErrorSubscriber<CommentListResult> {

        public CommentListObserver(Activity context) {
            super(context);
        }

        @Override
        public void onError2(Throwable e) {
            super.onError2(e);
            getPtrLayout().refreshComplete();
            getRecyclerView().setLayoutFrozen(false);
            // A count of 1 means only the classroom row is present, so the list is marked as
            // having no more; otherwise pageIndex is decremented when it is not 0 and load-more is
            // ended.
            if (adapter.getItemCount() == 1) {
                getRecyclerView().setNoMore();
            } else {
                if (pageIndex != 0) {
                    pageIndex--;
                }
                getRecyclerView().finishLoadMore();
            }
        }

        @Override
        public void onNext2(CommentListResult commentListResult) {
            super.onNext2(commentListResult);
            getPtrLayout().refreshComplete();
            getRecyclerView().setLayoutFrozen(false);
            List<CommentViewModel> list = CommentViewModel.parseFromData(commentListResult.data.getList());
            // Rows are appended after the rows already present, so on page 0 they follow the
            // classroom row added just before.
            comments.addAll(list);
            adapter.addAll(list, VIEW_TYPE_COMMENT);

            // An empty page marks the list as having no more; any non-empty page, even a short
            // one, leaves load-more active.
            if (list.size() == 0) {
                getRecyclerView().setNoMore();
            } else {
                getRecyclerView().finishLoadMore();
            }
        }
    }

    /**
     * Handles the page-0 classroom detail result and chains the first comment request on success.
     */
    private final class ClassroomObserver extends ActivityErrorObserver {

        public ClassroomObserver(Activity context) {
            super(context);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            getPtrLayout().refreshComplete();
            getRecyclerView().loadMoreError();
            getRecyclerView().setLayoutFrozen(false);
            // Error code 200203 is handled with a deleted-classroom toast, then MessageEvent 500
            // and 6 are posted and the page finishes; other errors only end the refresh.
            if (e instanceof ResponseException && ((ResponseException) e).getCode() == 200203) {
                ToastUtils.show(mContext, "该课堂已被删除");
                EventBus.getDefault().post(new MessageEvent(500));
                EventBus.getDefault().post(new MessageEvent(6));
                finish();
            }
        }
        @Override
        public void onNext(Object o) {
            onClassroomSuccess((ClassroomResult) o);
        }

        public void onClassroomSuccess(ClassroomResult classroomResult) {
            super.onNext(classroomResult);
            // Both lists are cleared before rebuilding, so a pull-to-refresh or a reload after
            // posting does not duplicate rows.
            adapter.clear();
            comments.clear();
            if (classroomResult.data != null) {
                classroom = ClassroomViewModel.parseFromData(classroomResult.data);
                // Expects getData() as a date and a time separated by a space, with '-' in the
                // date and ':' in the time; a value in the form "Y-M-D h:m:s" becomes "Y/M/D h:m".
                // Fewer parts throw ArrayIndexOutOfBoundsException.
                String[] times = classroom.getData().split(" ");
                String[] times_h = times[0].split("-");
                String[] times_h2 = times[1].split(":");
                String date = times_h[0] + "/" + times_h[1] + "/" + times_h[2];
                String time = times_h2[0] + ":" + times_h2[1];
                classroom.setTime(date + " " + time);
                if (TextUtils.isEmpty(SpUtils.getString("access_token", "", "account"))) {
                    classroom.setLogin(false);
                } else {
                    classroom.setLogin(true);
                }

                MediaService mediaService = MediaService.getInstance();
                // If the service already holds this classroom's URL, its play state and progress
                // are copied in and firstPlay is cleared, so the next play tap toggles playback.
                if (mediaService != null && classroom.getVideoUrl() != null && classroom.getVideoUrl().equals(mediaService.getVideoUrl())) {
                    classroom.setPlay(mediaService.isPlaying());
                    classroom.setProgress(mediaService.getProgress());
                    firstPlay = false;
                }


                // The same view model instance is set on the page binding and added as the top
                // adapter row.
                binding.setViewModel(classroom);
                adapter.add(classroom, VIEW_TYPE_TOP);
                // Requests comments for the current pageIndex, which is 0 when this runs through
                // loadData.
                commentListRequest.setCommentParams(String.valueOf(pageIndex), classroomId, "CLASSROOM");
                commentListRequest.subscribeWithCallback(commentListObserver);
            } else {
                // With no data the refresh just ends, and the list stays empty after the earlier
                // clear.
                getPtrLayout().refreshComplete();
                getRecyclerView().setLayoutFrozen(false);
            }
        }
    }

    /**
     * Captures the classroom at construction time, so a reload that replaces the classroom field
     * does not change which model is updated. A non-null comment selects the comment branch.
     */
    final class PraiseObserver extends ActivityErrorObserver {
        private CommentViewModel comment;
        private final ClassroomViewModel praisedClassroom = classroom;

        public PraiseObserver(Activity context) {
            super(context);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
        }

        @Override
        public void onNext(Object o) {
            onPraiseSuccess((PraiseResult) o);
        }

        /**
         * Both branches mark the item as praised, add 1 to the count only when the server says the
         * praise was counted (otherwise a toast shows), save the id as true in SpUtils, and start
         * a 500ms timer on the main thread to clear the click-praise flag.
         */
        public void onPraiseSuccess(PraiseResult praiseResult) {
            super.onNext(praiseResult);
            if (comment != null) {
                comment.setClickPraise(true);
                comment.setPraise(true);
                if (praiseResult.data.isCounted()) {
                    comment.setPraiseCount(comment.getPraiseCount() + 1);
                } else {
                    ToastUtils.show(mContext, R.string.already_praise);
                }
                SpUtils.putBoolean(comment.getId(),true);
                // Only the latest timer is kept in the shared field, and that is the one onDestroy
                // disposes.
                praiseResetDisposable = io.reactivex.Observable.timer(500L, TimeUnit.MILLISECONDS, io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(this::resetCommentPraise);
            } else {
                praisedClassroom.setClickPraise(true);
                if (praiseResult.data.isCounted()) {
                    praisedClassroom.setPraiseCount(praisedClassroom.getPraiseCount() + 1);
                } else {
                    ToastUtils.show(mContext, R.string.already_praise);
                }
                praisedClassroom.setPraise(true);
                SpUtils.putBoolean(praisedClassroom.getId(),true);
                praiseResetDisposable = io.reactivex.Observable.timer(500L, TimeUnit.MILLISECONDS, io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(this::resetPraise);
            }
        }
        /**
         * Runs 500ms after a classroom praise succeeds and clears the flag set in onPraiseSuccess.
         */
        void resetPraise(Long aLong) throws Exception {
            praisedClassroom.setClickPraise(false);
        }

        /**
         * Same as resetPraise, but for the comment this observer was created for.
         */
        void resetCommentPraise(Long aLong) throws Exception {
            comment.setClickPraise(false);
        }
    }

    /**
     * Set by onLoginClick and read when the 1003 event arrives.
     */
    private boolean loginRequested;
    /**
     * scrollOffset captured at ACTION_DOWN and compared at ACTION_UP or ACTION_CANCEL to detect a
     * tap.
     */
    private int touchDownScrollY;
    /**
     * Timer from the most recent praise success; disposed in onDestroy if it is still pending.
     */
    private io.reactivex.disposables.Disposable praiseResetDisposable;

}
