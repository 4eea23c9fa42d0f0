/*
 * Shows the comments for one subject, named by the subjectId and subjectType intent extras, with
 * paging, praising, reporting and posting. initView reads the extras and wires the adapter
 * presenter, refresh layout and input box; onCreate then loads the current page through loadData
 * and CommentListCallback. Praising, posting and listing each use their own request and callback.
 * Shared fields carry state between steps: praisePosition runs from a praise tap to
 * CommentPraiseCallback, and commentId and commentUserId run from a long press to onReportClick.
 * Actions that need an account first check the stored access_token and open the login screen when
 * it is empty.
 */
package com.veltavan.bxjd.view.insurance.comment;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.github.markzhai.recyclerview.SingleTypeAdapter;
import com.veltavan.bxjd.ActivityNavigator;
import com.veltavan.bxjd.R;
import com.veltavan.bxjd.binding.ActivityCommentListBinding;
import com.veltavan.bxjd.listener.CommentListener;
import com.veltavan.bxjd.loadmore.RecyclerViewWithFooter;
import com.veltavan.bxjd.model.CommentViewModel;
import com.veltavan.bxjd.model.MessageEvent;
import com.veltavan.bxjd.network.ActivityErrorObserver;
import com.veltavan.bxjd.network.ResultCallback;
import com.veltavan.bxjd.network.bean.resultbean.CommentListBean;
import com.veltavan.bxjd.network.auth.comment.CommentListRequest;
import com.veltavan.bxjd.network.auth.comment.DiscussUploadRequest;
import com.veltavan.bxjd.network.request.praise.PraiseRequest;
import com.veltavan.bxjd.network.result.StringResult;
import com.veltavan.bxjd.network.result.comment.CommentListResult;
import com.veltavan.bxjd.network.result.praise.PraiseResult;
import com.veltavan.bxjd.ptr.PtrFrameLayout;
import com.veltavan.bxjd.ptr.header.MaterialHeader;
import com.veltavan.bxjd.view.ListDividerDecoration;
import com.veltavan.bxjd.view.ReportReasonActivity;
import com.veltavan.bxjd.view.base.BasePageActivity;
import com.veltavan.bxjd.view.consultant.ConsultantMainActivity;
import com.veltavan.bxjd.view.widget.ProgressLayout;
import com.veltavan.bxjd.view.widget.ReportDialog;
import com.utils.DensityUtils;
import com.utils.KeyboardUtils;
import com.utils.ScreenUtils;
import com.utils.SpUtils;
import com.utils.StringUtils;
import com.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 评论列表
 */
public class CommentListActivity extends BasePageActivity {
    private ActivityCommentListBinding binding;

    /**
     * Subject id and type come from the intent and are sent with both the list request and a new
     * comment.
     */
    private String subjectId;
    private String subjectType;
    /**
     * Set together with commentId on each long press and read by onReportClick, so a report
     * targets the most recently long-pressed comment.
     */
    private String commentUserId; // 评论用户id
    private String commentId; // 评论id
    /**
     * Index into comments of the row being praised. CommentPraiseCallback reads it when the reply
     * arrives.
     */
    private int praisePosition;

    /**
     * Rows loaded so far, kept next to the adapter so that indexOf and position-based praise
     * updates work.
     */
    private List<CommentViewModel> comments = new ArrayList<>();
    private CommentListRequest listRequest = new CommentListRequest();
    private PraiseRequest praiseRequest = new PraiseRequest();
    private CommentListCallback listCallback; // 评论列表请求回调
    private DiscussUploadRequest submitRequest = new DiscussUploadRequest();

    private SingleTypeAdapter<CommentViewModel> adapter;
    private ReportDialog reportDialog; // 举报Dialog
    /**
     * Holds the latest 500 ms praise-reset timer. Each successful praise replaces it, and
     * onDestroy disposes it if it is still pending.
     */
    private io.reactivex.disposables.Disposable timerDisposable;

    /**
     * Read from the scene extra, 0 when absent. A value of 1 makes a successful post also send
     * event 401.
     */
    private int scene = 0; // 场景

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
        getRecyclerView().setLayoutFrozen(true);
        // Sends the page as decimal text together with the subject, e.g. page 2 sends "2".
        listRequest.setCommentParams(String.valueOf(pageIndex), subjectId, subjectType);
        listRequest.subscribeWithCallback(listCallback);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_comment_list);
        initView();
        loadData();
    }

    private void initView() {
        scene = getIntent().getIntExtra("scene", 0);
        subjectId = getIntent().getStringExtra("subjectId");
        subjectType = getIntent().getStringExtra("subjectType");
        binding.headView.setLeftImageBtnListener(CommentListBackListener.create(this));
        binding.headView.setTitle(R.string.comment, 0, 0);
        // Data-binding presenter for the input bar's send, show and hide actions.
        binding.setPresenter(new CommentInputListener());
        listCallback = new CommentListCallback(this);
        adapter = new SingleTypeAdapter<>(mContext, R.layout.item_comment);
        adapter.set(comments);
        adapter.setPresenter(new CommentListener() {
            @Override
            public void onPraiseClick(CommentViewModel viewModel) {
                // 点赞
                if (TextUtils.isEmpty(SpUtils.getString("access_token", "", "account"))) {
                    ActivityNavigator.startLoginSelectActivity(CommentListActivity.this);
                } else {
                    // Only comments not yet praised send a request, and the tapped row's index is
                    // saved first for the callback. An already-praised comment only shows a toast.
                    if (!viewModel.isPraise()) {
                        praisePosition = comments.indexOf(viewModel);
                        praiseRequest.fillPraiseData("0", viewModel.getId(), "COMMENT");
                        praiseRequest.subscribe(new CommentPraiseCallback(CommentListActivity.this));
                    } else {
                        ToastUtils.show(mContext, R.string.already_praise);
                    }
                }
            }

            @Override
            public void onUserClick(CommentViewModel viewModel) {
                // 进入顾问详情
                if (viewModel.isCertification()) {
                    Intent intent = new Intent(mContext, ConsultantMainActivity.class);
                    // consultantId is added only for other users' comments. The current user's own
                    // entry starts ConsultantMainActivity without an id.
                    if (!viewModel.getUserId().equals(SpUtils.getString("userId", "", "account"))) {
                        intent.putExtra("consultantId", viewModel.getUserId());
                    }
                    startActivity(intent);
                }
            }

            @Override
            public boolean onCommentLongClick(CommentViewModel viewModel) {
                // 举报
                commentId = viewModel.getId();
                commentUserId = viewModel.getUserId();
                if (!SpUtils.getString("userId", "", "account").equals(commentUserId)) {
                    showReportDialog();
                }

                return true;
            }
        });
        MaterialHeader header = new MaterialHeader(mContext);
        getPtrLayout().setHeaderView(header);
        getPtrLayout().addPtrUIHandler(header);
        getPtrLayout().setPtrHandler(ptrHandler);
        getPtrLayout().setPinContent(true);
        getPtrLayout().setOffsetToKeepHeaderWhileLoading(DensityUtils.dp2px(mContext, 60.0F));

        getRecyclerView().setVerticalLinearLayout();
        getRecyclerView().setOnLoadMoreListener(loadMoreListener);
        getRecyclerView().setAdapter(adapter);
        // Divider decoration indented 40 dp at the start, with the end margin set to the full
        // screen width and no background paint or divider drawable.
        ListDividerDecoration decoration = new ListDividerDecoration(mContext).
                setStartMargin(DensityUtils.dp2px(mContext, 40.0F)).setEndMargin(ScreenUtils.getScreenWidth(mContext))
                .setBackgroundPaint(null).setDivider(null);
        getRecyclerView().addItemDecoration(decoration);

        // Send starts disabled and is enabled only once the box holds non-whitespace text.
        binding.tvSendAction.setEnabled(false);
        binding.etComment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The trimmed text decides the state, so input of spaces alone keeps the button
                // disabled and greyed.
                if (TextUtils.isEmpty(s.toString().trim())) {
                    binding.tvSendAction.setTextColor(ContextCompat.getColor(mContext, R.color.textPressed));
                    binding.tvSendAction.setEnabled(false);
                } else {
                    binding.tvSendAction.setEnabled(true);
                    binding.tvSendAction.setTextColor(ContextCompat.getColorStateList(mContext, R.color.btn_text_color_yellow));
                }
            }
        });
    }

    /**
     * 返回
     *
     * @param view View
     */
    final void onBackClick(View view) {
        finish();
    }

    /**
     * 隐藏输入区域
     */
    private void hideInputBar() {
        KeyboardUtils.hideSoftInput(mContext, binding.etComment);
        binding.llComment.setVisibility(View.GONE);
    }

    /**
     * 显示举报Dialog
     */
    private void showReportDialog() {
        // The dialog is built once on first use and reused afterwards, with the same listener for
        // every later report.
        if (reportDialog == null) {
            reportDialog = new ReportDialog(this);
            reportDialog.setButtonText(R.string.report);
            reportDialog.setButtonTextColor(R.color.share_text_red);
            reportDialog.setListener(CommentReportListener.create(this));
        }

        reportDialog.show();
    }

    /**
     * 举报点击
     */
    final void onReportClick() {
        // 是否登录未登录先进行登录
        if (TextUtils.isEmpty(SpUtils.getString("access_token", "", "account"))) {
            ActivityNavigator.startLoginSelectActivity(this);
        } else {
            // The report uses the commentId and commentUserId of the last long press. The dialog
            // is dismissed only on this logged-in path and is left showing when the login screen
            // opens instead.
            Intent intent = new Intent(mContext, ReportReasonActivity.class);
            intent.putExtra("scene", "answer_comment");
            intent.putExtra("scene_id", commentId);
            intent.putExtra("userId", commentUserId);
            startActivity(intent);
            reportDialog.dismiss();
        }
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
        listRequest.dispose();
        submitRequest.dispose();
        praiseRequest.dispose();

        // Disposes the praise-reset timer only if one was started and has not already ended.
        if (timerDisposable != null && !timerDisposable.isDisposed()) {
            timerDisposable.dispose();
        }
    }

    /**
     * 评论输入框事件
     */
    public class CommentInputListener implements com.github.markzhai.recyclerview.BaseViewAdapter.Presenter {
        public void sendComment() {
            String content = binding.etComment.getText().toString().trim();
            // Blank text, or text that StringUtils.isValidContent rejects, gets a toast and
            // nothing is sent.
            if (StringUtils.isBlank(content) || !StringUtils.isValidContent(content)) {
                ToastUtils.show(mContext, R.string.comment_content_same_error);
                return;
            }

            KeyboardUtils.hideSoftInput(mContext, binding.etComment);
            submitRequest.setDiscussParams(content, subjectId, subjectType);
            submitRequest.subscribe(new CommentSubmitCallback(CommentListActivity.this));
            // The progress shown here is closed in CommentSubmitCallback.onNext.
            showMProgress();
        }

        public void hideInput() {
            hideInputBar();
        }

        public void showInput() {
            // 是否登录未登录先进行登录
            if (TextUtils.isEmpty(SpUtils.getString("access_token", "", "account"))) {
                ActivityNavigator.startLoginSelectActivity(CommentListActivity.this);
            } else {
                binding.llComment.setVisibility(View.VISIBLE);
                KeyboardUtils.showSoftInput(mContext, binding.etComment);
            }
        }
    }

    /**
     * 评论点赞回调
     */
    final class CommentPraiseCallback extends ActivityErrorObserver<PraiseResult> {

        public CommentPraiseCallback(Activity activity) {
            super(activity);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
        }

        @Override
        public void onNext(PraiseResult result) {
            super.onNext(result);

            // Marks the row as clicked and praised whether or not the server counted the praise.
            // Only a counted praise adds one to the count, e.g. 7 becomes 8.
            comments.get(praisePosition).setClickPraise(true);
            comments.get(praisePosition).setPraise(true);
            if (result.data.isCounted()) {
                comments.get(praisePosition).setPraiseCount(comments.get(praisePosition).getPraiseCount() + 1);
            } else {
                ToastUtils.show(mContext, R.string.already_praise);
            }
            // Stores the praise in SpUtils under the comment's id.
            SpUtils.putBoolean(comments.get(praisePosition).getId(), true);

            adapter.notifyItemChanged(praisePosition);
            // After 500 ms on the main thread, CommentPraiseResetConsumer calls resetPraiseState
            // on this callback.
            timerDisposable = io.reactivex.Observable.timer(500L, TimeUnit.MILLISECONDS, io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(CommentPraiseResetConsumer.create(this));
        }

        void resetPraiseState(Long aLong) throws Exception {
            // Clears the clicked flag that onNext set on the row at praisePosition.
            comments.get(praisePosition).setClickPraise(false);
        }
    }

    /**
     * 评论请求回调
     */
    private final class CommentListCallback extends ResultCallback<CommentListResult> {

        public CommentListCallback(Activity activity) {
            super(activity);
        }

        @Override
        public void onFailure(Throwable error) {
            super.onFailure(error);
            getPtrLayout().refreshComplete();
            getRecyclerView().setLayoutFrozen(false);
            // When the adapter holds exactly one item, the footer is set to end. Otherwise
            // pageIndex steps back by one, never below 0, and the footer returns to loading so a
            // further load can be tried.
            if ((adapter.getItemCount() == 1)) {
                getRecyclerView().setEnd();
            } else {
                if (pageIndex != 0) {
                    pageIndex--;
                }
                getRecyclerView().setLoading();
            }
        }

        @Override
        public void onSuccess(CommentListResult result) {
            super.onSuccess(result);
            getPtrLayout().refreshComplete();
            getRecyclerView().setLayoutFrozen(false);

            if (result.data != null) {
                CommentListBean response = result.data;
                int count = response.getPartakeCount();
                // Counts up to 999 go into the title through comment_title, e.g. 42. A count of
                // 1000 or more uses the fixed comment_count_999 text.
                if (count < 1000) {
                    binding.headView.setTitle(getString(R.string.comment_title, count), 0, 0);
                } else {
                    binding.headView.setTitle(getString(R.string.comment_count_999), 0, 0);
                }
                List<CommentViewModel> viewModels = CommentViewModel.parseFromData(response.getList());
                // An empty page 0 clears both lists and shows the no-comment image. An empty later
                // page marks the end.
                if (viewModels.size() == 0) {
                    if (pageIndex == 0) {
                        comments.clear();
                        adapter.clear();

                        binding.ivNoComment.setVisibility(View.VISIBLE);
                        getRecyclerView().setEmpty();
                    } else {
                        getRecyclerView().setEnd();
                    }
                } else {
                    // Page 0 clears comments, hides the no-comment image and replaces the rows.
                    // Later pages append. In both cases the footer goes back to loading.
                    if (pageIndex == 0) {
                        comments.clear();
                        binding.ivNoComment.setVisibility(View.GONE);
                        adapter.set(viewModels);
                    } else {
                        adapter.addAll(viewModels);
                    }
                    getRecyclerView().setLoading();
                }
                // comments receives the new models on every branch. After a page-0 clear, this
                // leaves it holding only the freshly loaded rows.
                comments.addAll(viewModels);
            } else {
                // A response without data is shown like an empty first page.
                binding.ivNoComment.setVisibility(View.VISIBLE);
                getRecyclerView().setEmpty();
            }
        }
    }

    /**
     * 评论发布的回调
     */
    private final class CommentSubmitCallback extends ActivityErrorObserver<StringResult> {

        public CommentSubmitCallback(Activity activity) {
            super(activity);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
        }

        @Override
        public void onNext(StringResult result) {
            super.onNext(result);
            // Closes the progress that sendComment started, clears and hides the input, then
            // reloads from page 0.
            closeProgress();
            ToastUtils.show(mContext, "发布成功");
            binding.etComment.setText("");
            binding.llComment.setVisibility(View.GONE);
            pageIndex = 0;
            loadData();

            // 评论发布成功发送通知
            EventBus.getDefault().post(new MessageEvent(403));
            // Event 403 is posted after every successful post, and event 401 as well when scene is
            // 1.
            if (scene == 1) {
                EventBus.getDefault().post(new MessageEvent(401));
            }
        }
    }
}
