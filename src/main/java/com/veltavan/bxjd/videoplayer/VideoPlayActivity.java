/*
 * Shows one classroom's video with its detail header and a paged comment list, and handles comment
 * posting, praising and reporting. Loading begins in initViews with page 0, which fetches the
 * classroom detail. On success, ClassroomObserver adds the header row, sets up the player and
 * requests the first comment page. Scrolling to the end moves pageIndex forward through
 * loadNextPage, and CommentListObserver appends each page. Posting a comment resets pageIndex to 0
 * and reloads everything. The observers share the activity's fields: pageIndex, classroom,
 * adapter, binding and praiseTimer.
 */
package com.veltavan.bxjd.videoplayer;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;

import com.example.webdemo.a.ResponseException;
import com.veltavan.bxjd.ActivityNavigator;
import com.veltavan.bxjd.R;
import com.veltavan.bxjd.binding.ActivityVideoPlayBinding;
import com.veltavan.bxjd.loadmore.LoadMoreListener;
import com.veltavan.bxjd.model.ClassroomViewModel;
import com.veltavan.bxjd.model.CommentViewModel;
import com.veltavan.bxjd.model.MessageEvent;
import com.veltavan.bxjd.network.ActivityErrorObserver;
import com.veltavan.bxjd.network.ResultCallback;
import com.veltavan.bxjd.network.auth.classroom.ClassroomDetailRequest;
import com.veltavan.bxjd.network.auth.comment.CommentListRequest;
import com.veltavan.bxjd.network.auth.comment.DiscussUploadRequest;
import com.veltavan.bxjd.network.request.praise.PraiseRequest;
import com.veltavan.bxjd.network.result.StringResult;
import com.veltavan.bxjd.network.result.classroom.ClassroomResult;
import com.veltavan.bxjd.network.result.comment.CommentListResult;
import com.veltavan.bxjd.network.result.praise.PraiseResult;
import com.veltavan.bxjd.share.ShareHelper;
import com.veltavan.bxjd.view.ListDividerDecoration;
import com.veltavan.bxjd.view.ReportReasonActivity;
import com.veltavan.bxjd.view.base.BaseActivity;
import com.veltavan.bxjd.view.consultant.ConsultantMainActivity;
import com.veltavan.bxjd.view.widget.ReportDialog;
import com.utils.DensityUtils;
import com.utils.KeyboardUtils;
import com.utils.NetworkUtils;
import com.utils.ScreenUtils;
import com.utils.SpUtils;
import com.utils.StringUtils;
import com.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class VideoPlayActivity extends BaseActivity {
    private ActivityVideoPlayBinding binding;
    private ClassroomDetailRequest classroomRequest = new ClassroomDetailRequest();
    private CommentListRequest commentListRequest = new CommentListRequest();
    private DiscussUploadRequest postCommentRequest = new DiscussUploadRequest();
    private PraiseRequest praiseRequest = new PraiseRequest();
    /**
     * Stays true until a classroom detail has loaded with data, so onResume does not restart a
     * player that was never set up.
     */
    private boolean loadingClassroom = true;
    /**
     * Page 0 means a full reload (classroom detail, then the first comments); any higher value
     * fetches only that comment page.
     */
    private int pageIndex = 0;
    private com.github.markzhai.recyclerview.MultiTypeAdapter adapter;
    private String classroomId;
    /**
     * Mirrors the comment rows added to the adapter; it is cleared whenever page 0 is reloaded.
     */
    private List<CommentViewModel> comments = new ArrayList<CommentViewModel>();
    private ReportDialog reportDialog;
    /**
     * Set by onCommentLongClick and read later by reportComment, so a report always targets the
     * last long-pressed comment.
     */
    private String reportSceneId;
    private String reportUserId;
    /**
     * Holds only the most recent 500 ms praise cooldown; a new praise replaces the reference.
     */
    private io.reactivex.disposables.Disposable praiseTimer;
    private CommentListObserver commentListObserver;
    /**
     * Handed to the list as its load-more callback; each trigger advances to the next comment
     * page.
     */
    public LoadMoreListener loadMoreListener = this::loadNextPage;

    void loadNextPage() {
        pageIndex++;
        loadComments();
    }

    /**
     * View types for the adapter: the single classroom header row and the comment rows below it.
     */
    public static final int TYPE_TOP = 0, TYPE_COMMENT = 1;
    private String liveUrl;
    private VideoPlayerController videoPlayerController;
    private ClassroomViewModel classroom;
    private int videoType;

    /**
     * Keeps the screen on while this activity's window is shown, then binds the layout and starts
     * the first load through initViews.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 保持屏幕常亮
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        binding = (ActivityVideoPlayBinding) DataBindingUtil.setContentView(this, R.layout.activity_video_play);
        initViews();
    }

    /**
     * Restarts playback on return only when a video URL exists, a controller was created and the
     * classroom finished loading; otherwise there is nothing to resume.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (!TextUtils.isEmpty(liveUrl)) {
            if (null != videoPlayerController && !loadingClassroom) {
                binding.videoPlayer.restart();
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Pauses in onStop rather than onPause, so playback continues while the activity is partly
     * covered but still visible.
     */
    @Override
    protected void onStop() {
        super.onStop();
        binding.videoPlayer.pause();
    }

    /**
     * Releases the shared player, cancels all four requests so no observer touches views after
     * destroy, and disposes any pending praise cooldown.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        VideoPlayerHolder.getInstance().release();
        classroomRequest.unsubscribe();
        commentListRequest.unsubscribe();
        postCommentRequest.unsubscribe();
        praiseRequest.unsubscribe();
        if (praiseTimer != null && !praiseTimer.isDisposed()) {
            praiseTimer.dispose();
        }
    }

    /**
     * The player holder may consume the back press first; the activity closes only when it returns
     * false.
     */
    @Override
    public void onBackPressed() {
        if (!VideoPlayerHolder.getInstance().handleBackPressed()) {
            super.onBackPressed();
        }
    }

    /**
     * Two separate ItemClickHandler instances are used: one for the activity binding and one for
     * the list rows. Both call into the same activity state.
     */
    private void initViews() {
        classroomId = getIntent().getStringExtra("classroomId");
        binding.setPresenter(new ItemClickHandler());
        adapter = new com.github.markzhai.recyclerview.MultiTypeAdapter(mContext);
        adapter.addViewTypeToLayoutMap(TYPE_TOP, R.layout.item_video_play_top);
        adapter.addViewTypeToLayoutMap(TYPE_COMMENT, R.layout.item_video_comment);
        adapter.setPresenter(new ItemClickHandler());
        binding.rvClassroomDetail.init();
        binding.rvClassroomDetail.setOnLoadMoreListener(loadMoreListener);
        binding.rvClassroomDetail.setAdapter(adapter);
        // Divider insets start 40 dp from the left, with an end margin equal to the screen width,
        // and no background paint or divider drawable.
        ListDividerDecoration decoration = new ListDividerDecoration(mContext)
                .setStartMargin(DensityUtils.dp2px(mContext, 40.0F)).setEndMargin(ScreenUtils.getScreenWidth(mContext))
                .setBackgroundPaint((Paint) null).setDivider((Drawable) null).setLastPlainPosition(0);
        binding.rvClassroomDetail.addItemDecoration(decoration);
        // The send button starts disabled; the watcher below enables it only when the trimmed text
        // is non-empty, so input made of spaces alone keeps it off.
        binding.tvFourth.setEnabled(false);
        binding.etComment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s.toString().trim())) {
                    binding.tvFourth.setTextColor(ContextCompat.getColor(mContext, R.color.textPressed));
                    binding.tvFourth.setEnabled(false);
                } else {
                    binding.tvFourth.setEnabled(true);
                    binding.tvFourth.setTextColor(ContextCompat.getColorStateList(mContext, R.color.btn_text_color_yellow));
                }
            }
        });
        // Created once and reused for every comment page, including the first page that
        // ClassroomObserver requests.
        commentListObserver = new CommentListObserver(this);
        loadComments();
    }

    /**
     * With pageIndex 0, this clears the local comment list and freezes the list layout until a
     * response arrives. It then fetches the classroom first, and comments follow from
     * ClassroomObserver. Any other pageIndex fetches just that comment page.
     */
    private void loadComments() {
        if (pageIndex == 0) {
            comments.clear();
            binding.rvClassroomDetail.setLayoutFrozen(true);
            classroomRequest.setClassroomId(classroomId);
            classroomRequest.execute(new ClassroomObserver(this));
        } else {
            commentListRequest.setCommentParams(String.valueOf(pageIndex), classroomId, "CLASSROOM");
            commentListRequest.execute(commentListObserver);
        }
    }

    /**
     * Also hides the input bar, so closing the keyboard leaves no empty input row visible.
     */
    private void hideKeyboard() {
        KeyboardUtils.hideKeyboard(mContext, binding.etComment);
        binding.llComment.setVisibility(View.GONE);
    }

    /**
     * Creates the dialog lazily on first use and reuses it afterwards; its button runs
     * reportComment.
     */
    private void showReportDialog() {
        if (reportDialog == null) {
            reportDialog = new ReportDialog(this);
            reportDialog.setButtonText(R.string.report);
            reportDialog.setButtonTextColor(R.color.share_text_red);
            reportDialog.setListener(() -> reportComment());
        }
        reportDialog.show();
    }

    /**
     * An empty stored access token counts as logged out and sends the user to login. Otherwise the
     * report screen opens with the comment id and author saved on long press.
     */
    final void reportComment() {
        if (TextUtils.isEmpty(SpUtils.getString("access_token", "", "account"))) {
            ActivityNavigator.startLoginSelectActivity(this);
        } else {
            Intent intent = new Intent(mContext, ReportReasonActivity.class);
            intent.putExtra("scene", "class_comment");
            intent.putExtra("scene_id", reportSceneId);
            intent.putExtra("userId", reportUserId);
            startActivity(intent);
            reportDialog.dismiss();
        }
    }

    /**
     * Binding target for the header, input bar and comment rows; each method maps to one user
     * action.
     */
    public class ItemClickHandler implements com.github.markzhai.recyclerview.BaseViewAdapter.Presenter {
        /**
         * Only certified authors open a consultant page. The consultantId extra is omitted when
         * the author is the current user, so the screen opens without an explicit id.
         */
        public void openClassroomConsultant(ClassroomViewModel classroomViewModel) {
            if (classroomViewModel.isCertification()) {
                Intent intent = new Intent(mContext, ConsultantMainActivity.class);
                if (!classroomViewModel.getUserId().equals(SpUtils.getString("userId", "", "account"))) {
                    intent.putExtra("consultantId", classroomViewModel.getUserId());
                }
                startActivity(intent);
            }
        }

        public void openCommentConsultant(CommentViewModel commentViewModel) {
            if (commentViewModel.isCertification()) {
                Intent intent = new Intent(mContext, ConsultantMainActivity.class);
                if (!commentViewModel.getUserId().equals(SpUtils.getString("userId", "", "account"))) {
                    intent.putExtra("consultantId", commentViewModel.getUserId());
                }
                startActivity(intent);
            }
        }

        public void closeInput() {
            hideKeyboard();
        }

        /**
         * Rejects text that StringUtils reports as repetitive or invalid with a toast. Otherwise
         * it posts the comment and shows a progress indicator that CommentPostObserver closes on
         * success.
         */
        public void sendComment() {
            final String content = binding.etComment.getText().toString().trim();
            if (!StringUtils.isRepetitive(content) && StringUtils.isValidText(content)) {
                KeyboardUtils.hideKeyboard(mContext, binding.etComment);
                postCommentRequest.setDiscussParams(content, classroomId, "CLASSROOM");
                postCommentRequest.execute(new CommentPostObserver(VideoPlayActivity.this));
                showMProgress();
            } else {
                ToastUtils.showToast(mContext, R.string.comment_content_same_error);
            }
        }

        public void showCommentInput() {
            if (TextUtils.isEmpty(SpUtils.getString("access_token", "", "account"))) {
                ActivityNavigator.startLoginSelectActivity(VideoPlayActivity.this);
            } else {
                binding.llComment.setVisibility(View.VISIBLE);
                KeyboardUtils.showKeyboard(mContext, binding.etComment);
            }
        }

        /**
         * Requires a login. It skips the request when the model already shows a praise, and the
         * observer then marks it praised locally.
         */
        public void praiseClassroom(ClassroomViewModel classroomViewModel) {
            if (TextUtils.isEmpty(SpUtils.getString("access_token", "", "account"))) {
                ActivityNavigator.startLoginSelectActivity(VideoPlayActivity.this);
            } else {
                if (!classroomViewModel.isPraise()) {
                    praiseRequest.fillPraiseData("0", classroomViewModel.getId(), "CLASSROOM");
                    praiseRequest.execute(new PraiseObserver(VideoPlayActivity.this));
                } else {
                    ToastUtils.showToast(mContext, R.string.already_praise);
                }
            }
        }

        /**
         * The observer gets the comment model, which tells handlePraise to update this comment
         * rather than the classroom.
         */
        public void praiseComment(CommentViewModel commentViewModel) {
            if (TextUtils.isEmpty(SpUtils.getString("access_token", "", "account"))) {
                ActivityNavigator.startLoginSelectActivity(VideoPlayActivity.this);
            } else {
                if (!commentViewModel.isPraise()) {
                    praiseRequest.fillPraiseData("0", commentViewModel.getId(), "COMMENT");
                    PraiseObserver observer = new PraiseObserver(VideoPlayActivity.this);
                    observer.comment = commentViewModel;
                    praiseRequest.execute(observer);
                } else {
                    ToastUtils.showToast(mContext, R.string.already_praise);
                }
            }
        }

        /**
         * Always returns true to consume the long press. The report dialog appears only for
         * comments by other users, but the ids are stored in either case.
         */
        public boolean onCommentLongClick(CommentViewModel commentViewModel) {
            reportSceneId = commentViewModel.getId();
            reportUserId = commentViewModel.getUserId();
            if (!SpUtils.getString("userId", "", "account").equals(reportUserId)) {
                showReportDialog();
            }
            return true;
        }
    }

    /**
     * A null comment means a classroom praise. praisedClassroom is fixed to the classroom loaded
     * when the observer is created, so a later reload does not change which model is updated.
     */
    final class PraiseObserver extends ActivityErrorObserver {
        private CommentViewModel comment;
        private final ClassroomViewModel praisedClassroom = classroom;

        public PraiseObserver(Activity activity) {
            super(activity);
        }

        @Override
        public void onNext(Object praiseResult) {
            handlePraise((PraiseResult) praiseResult);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            // 点赞失败
        }

        /**
         * Marks the model as praised and clickPraise-locked. It adds one to the count only when
         * the server reports the praise as counted, else it shows an already-praised toast. The id
         * is saved as true in SpUtils, and a 500 ms timer on the main thread then clears the
         * clickPraise lock.
         */
        public void handlePraise(PraiseResult praiseResult) {
            super.onNext(praiseResult);
            if (comment != null) {
                // 对评论点赞
                comment.setClickPraise(true);
                comment.setPraise(true);
                if (praiseResult.data.isCounted()) {
                    comment.setPraiseCount(comment.getPraiseCount() + 1);
                } else {
                    ToastUtils.showToast(mContext, R.string.already_praise);
                }
                SpUtils.putBoolean(comment.getId(), true);
                // 延迟500ms之后，才可以再次点赞
                praiseTimer = io.reactivex.Observable.timer(500L, TimeUnit.MILLISECONDS, io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(this::resetCommentPraise);
            } else {
                // 对课堂点赞
                praisedClassroom.setClickPraise(true);
                if (praiseResult.data.isCounted()) {
                    praisedClassroom.setPraiseCount(praisedClassroom.getPraiseCount() + 1);
                } else {
                    ToastUtils.showToast(mContext, R.string.already_praise);
                }
                praisedClassroom.setPraise(true);
                SpUtils.putBoolean(praisedClassroom.getId(), true);
                // 延迟500ms之后，才可以再次点赞
                praiseTimer = io.reactivex.Observable.timer(500L, TimeUnit.MILLISECONDS, io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(this::resetClassroomPraise);
            }
        }

        /**
         * Timer callbacks; the emitted tick value is ignored and only the clickPraise lock is
         * released.
         */
        void resetCommentPraise(Long time) throws Exception {
            comment.setClickPraise(false);
        }

        void resetClassroomPraise(Long time) throws Exception {
            praisedClassroom.setClickPraise(false);
        }
    }

    /**
     * After a successful post, this closes the progress, clears and hides the input and resets to
     * page 0. The reload then refetches the classroom header as well as the comments.
     */
    private final class CommentPostObserver extends ActivityErrorObserver {
        public CommentPostObserver(Activity activity) {
            super(activity);
        }

        @Override
        public void onNext(Object stringResult) {
            onCommentPosted((StringResult) stringResult);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            // 课堂评论失败
        }

        public void onCommentPosted(StringResult result) {
            super.onNext(result);
            // 重新加载课堂评论
            closeProgress();
            ToastUtils.showToast(mContext, "发布成功");
            binding.etComment.setText("");
            binding.llComment.setVisibility(View.GONE);
            pageIndex = 0;
            loadComments();
        }
    }

    private final class CommentListObserver extends ResultCallback<CommentListResult> {
        public CommentListObserver(Activity activity) {
            super(activity);
        }

        /**
         * Unfreezes the list, then appends the parsed page as comment-type rows after the header.
         * An empty page marks loading as ended, and a page with any rows lets the next scroll
         * request another.
         */
        @Override
        public void onSuccess(CommentListResult commentListResult) {
            super.onSuccess(commentListResult);
            binding.rvClassroomDetail.setLayoutFrozen(false);
            List<CommentViewModel> commentViewModels = CommentViewModel.parseFromData(commentListResult.data.getList());
            comments.addAll(commentViewModels);
            // 刷新评论
            adapter.addAll(commentViewModels, 1);
            if (commentViewModels.size() == 0) {
                binding.rvClassroomDetail.loadMoreEnd();
            } else {
                binding.rvClassroomDetail.loadMoreComplete();
            }
        }

        /**
         * If only the header row exists, there is nothing more to page, so loading ends. Otherwise
         * pageIndex steps back one, so a failed page 3 leaves it at 2 and the next scroll retries
         * page 3.
         */
        @Override
        public void onFailure(Throwable e) {
            super.onFailure(e);
            binding.rvClassroomDetail.setLayoutFrozen(false);
            if (adapter.getItemCount() == 1) {
                binding.rvClassroomDetail.loadMoreEnd();
            } else {
                if (pageIndex != 0) {
                    pageIndex--;
                }
                binding.rvClassroomDetail.loadMoreComplete();
            }
        }
    }

    private final class ClassroomObserver extends ActivityErrorObserver {
        public ClassroomObserver(Activity activity) {
            super(activity);
        }

        @Override
        public void onNext(Object classroomResult) {
            onClassroomLoaded((ClassroomResult) classroomResult);
        }

        /**
         * Always shows the load error and unfreezes the list. Only a ResponseException with code
         * 200203 also shows a toast, posts two events and closes the screen.
         */
        @Override
        public void onError(Throwable e) {
            super.onError(e);
            binding.rvClassroomDetail.loadMoreError();
            binding.rvClassroomDetail.setLayoutFrozen(false);
            if (e instanceof ResponseException && ((ResponseException) e).getCode() == 200203) {
                // 该课堂已被删除
                ToastUtils.showToast(mContext, "该课堂已被删除");
                org.greenrobot.eventbus.EventBus.getDefault().post(new MessageEvent(500));
                org.greenrobot.eventbus.EventBus.getDefault().post(new MessageEvent(6));
                finish();
            }
        }

        /**
         * Clears the adapter before adding the header, so a reload after posting does not
         * duplicate rows. A null data payload only unfreezes the list, and no comments are
         * requested.
         */
        public void onClassroomLoaded(ClassroomResult classroomResult) {
            super.onNext(classroomResult);
            adapter.clear();
            if (classroomResult.data != null) {
                classroom = ClassroomViewModel.parseFromData(classroomResult.data);
                // Expects a value shaped like yyyy-MM-dd HH:mm:ss and rebuilds it as yyyy/MM/dd
                // HH:mm, dropping the seconds. Missing a space, dash or colon part would throw
                // ArrayIndexOutOfBoundsException.
                String[] strs = classroom.getData().split(" ");
                String date = strs[0];
                String time = strs[1];
                String[] split = date.split("-");
                String[] split1 = time.split(":");
                String dateTime = split[0] + "/" + split[1] + "/" + split[2] + " " + split1[0] + ":" + split1[1];
                classroom.setTime(dateTime);
                binding.setViewModel(classroom);
                adapter.add(classroom, TYPE_TOP);
                // 加载完成Top内容，然后加载视频
                liveUrl = classroom.getLiveUrl();
                videoType = classroom.getState();
                // A new controller is created on every classroom load, including reloads after
                // posting.
                videoPlayerController = new VideoPlayerController(VideoPlayActivity.this);
                binding.videoPlayer.setUp(liveUrl, null);
                binding.videoPlayer.setController(videoPlayerController);
                videoPlayerController.setVideoType(videoType);
                // The share link is the share base URL plus /classroom/ and the classroom id,
                // paired with the title, summary and picture.
                videoPlayerController.setShareInfo(ShareHelper.getBaseUrl() + "/classroom/" + classroom.getId(),
                        classroom.getTitle(), classroom.getSummary(), classroom.getPicUrl());

                //判断网络类型,确定是否自动播放video
                if (NetworkUtils.isWifiConnected(mContext)) {
                    binding.videoPlayer.start();
                } else {
                    videoPlayerController.showContinuePlay();
                }
                // Marks loading as done before requesting comments, so onResume can restart
                // playback from here on. pageIndex is 0 at this point, so this fetches the first
                // comment page.
                loadingClassroom = false;
                commentListRequest.setCommentParams(String.valueOf(pageIndex), classroomId, "CLASSROOM");
                commentListRequest.execute(commentListObserver);
            } else {
                binding.rvClassroomDetail.setLayoutFrozen(false);
            }
        }
    }
}
