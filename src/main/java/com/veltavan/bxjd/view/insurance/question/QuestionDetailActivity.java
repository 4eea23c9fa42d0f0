/*
 * Shows one question and its answers in a paged list with pull-to-refresh and load-more. A load at
 * page 0 runs a chain of three requests: the points-tip request, then the question detail (which
 * clears the adapter and puts the question at the top), then the first answer page. Later pages
 * fetch answers only and append them. Each path that ends a load stops the refresh, sets the
 * footer state and unfreezes the list. Scroll distance in scrollOffset, together with taps on the
 * list, decides whether the head bar is shown. EventBus is registered in onCreate, unregistered in
 * onDestroy, and reloads the whole chain on message code 401.
 */
package com.veltavan.bxjd.view.insurance.question;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import com.example.webdemo.a.ResponseException;
import com.veltavan.bxjd.ActivityNavigator;
import com.veltavan.bxjd.R;
import com.veltavan.bxjd.binding.ActivityQuestionDetailBinding;
import com.veltavan.bxjd.share.ShareHelper;
import com.veltavan.bxjd.loadmore.RecyclerViewWithFooter;
import com.veltavan.bxjd.model.AnswerViewModel;
import com.veltavan.bxjd.model.MessageEvent;
import com.veltavan.bxjd.model.QuestionViewModel;
import com.veltavan.bxjd.network.ActivityErrorObserver;
import com.veltavan.bxjd.network.ActivityErrorSubscriber;
import com.veltavan.bxjd.network.bean.resultbean.AnswerBean;
import com.veltavan.bxjd.network.auth.answer.AnswerListRequest;
import com.veltavan.bxjd.network.integral.IntegralTipRequest;
import com.veltavan.bxjd.network.request.question.QuestionDetailRequest;
import com.veltavan.bxjd.network.result.answer.AnswerListResult;
import com.veltavan.bxjd.network.result.integral.TipResult;
import com.veltavan.bxjd.network.result.question.QuestionResult;
import com.veltavan.bxjd.ptr.PtrFrameLayout;
import com.veltavan.bxjd.ptr.PtrUIHandler;
import com.veltavan.bxjd.ptr.header.MaterialHeader;
import com.veltavan.bxjd.view.ListDividerDecoration;
import com.veltavan.bxjd.view.ReportReasonActivity;
import com.veltavan.bxjd.view.base.BasePageActivity;
import com.veltavan.bxjd.view.consultant.ConsultantMainActivity;
import com.veltavan.bxjd.view.insurance.answer.AnswerContentActivity;
import com.veltavan.bxjd.view.insurance.answer.AnswerDetailActivity;
import com.veltavan.bxjd.view.widget.ProgressLayout;
import com.veltavan.bxjd.view.widget.SharePopupWindow;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.utils.DensityUtils;
import com.utils.ScreenUtils;
import com.utils.SpUtils;
import com.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 问题详情页
 */
public class QuestionDetailActivity extends BasePageActivity {

    private ActivityQuestionDetailBinding binding;
    /**
     * These view types are registered with the adapter in onCreate. showQuestion adds the question
     * once as TYPE_TOP at position 0, and every answer page is appended after it as TYPE_ANSWER.
     */
    public static final int TYPE_TOP = 0;//item布局类型标识
    public static final int TYPE_ANSWER = 1;//item布局类型标识
    private com.github.markzhai.recyclerview.MultiTypeAdapter adapter;//列表适配器
    private SharePopupWindow shareDialog;//分享菜单对话框

    /**
     * Read from the "questionId" intent extra in onCreate before the first load. It is sent with
     * both the detail request and every answer page request.
     */
    private String questionId;//问题id
    /**
     * Set from the loaded question in showQuestion. showShareMenu compares it with currentUserId
     * and opens only once question is non-null, so this value is already present by then.
     */
    private String questionUserId;//问题创建者
    /**
     * Read once in onCreate from the "account" preferences, with "" when no user id is stored.
     */
    private String currentUserId;

    private AnswerListObserver answerListObserver;//回答列表回调
    private QuestionViewModel question;//问题实体模型
    /**
     * Running sum of every vertical scroll delta in pixels, so it tracks the distance scrolled
     * down from where the list started. Both the scroll listener and onListTouch compare it with
     * 50dp.
     */
    private int scrollOffset = 0;//列表滚动偏移量
    /**
     * Holds scrollOffset at ACTION_DOWN, so onListTouch can tell a tap (offset unchanged at
     * release) from a drag that scrolled.
     */
    private int touchStartOffset;

    //积分配置提示
    private int tipType;//积分提示类型
    /**
     * tipType and tipIcon are filled from the tip response and copied onto each newly loaded
     * question model. If the tip request fails they keep their earlier values, which are 0 and
     * null before any success.
     */
    private String tipIcon;//图片url
    /**
     * This is the first request of every page-0 load. Its observer starts the question detail
     * request whether it succeeds or fails.
     */
    private IntegralTipRequest tipApi = new IntegralTipRequest();

    //网络请求
    private QuestionDetailRequest questionDetailApi = new QuestionDetailRequest();
    /**
     * One instance serves every answer page. setQuestionAndPage overwrites the question id and
     * page before each subscribe.
     */
    private AnswerListRequest answerListApi = new AnswerListRequest();//回答列表

    @Override
    protected PtrFrameLayout getPtrLayout() {
        return binding.ptrFrameLayout;
    }

    @Override
    protected RecyclerViewWithFooter getRecyclerView() {
        return binding.questionList;
    }

    @Override
    protected ProgressLayout getProgressLayout() {
        // No progress layout is used; loading shows only through the pull-to-refresh header and
        // the list footer.
        return null;
    }


    @Override
    protected void loadData() {
        // Page 0 restarts the chain tip → question → answers. Any other page only appends answers.
        // For example, pageIndex 2 sends questionId with page "2" and goes straight to
        // AnswerListObserver.
        if (pageIndex == 0) {
            // The layout stays frozen while the adapter is cleared and refilled. The paths that
            // end a load (question error, a question with no answers, an answer success or error)
            // each unfreeze it.
            getRecyclerView().setLayoutFrozen(true);
            tipApi.setTipKey("AnswerQuestionBtnTip");
            tipApi.subscribe(new TipObserver(QuestionDetailActivity.this));

        } else {
            answerListApi.setQuestionAndPage(questionId, String.valueOf(pageIndex));//问题id，列表页
            answerListApi.subscribeWithCallback(answerListObserver);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The binding must exist before getPtrLayout and getRecyclerView are called, because both
        // read their views from it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_question_detail);
        binding.setPresenter(new QuestionItemActions());
        adapter = new com.github.markzhai.recyclerview.MultiTypeAdapter(mContext);
        adapter.addViewTypeToLayoutMap(TYPE_TOP, R.layout.item_question_detail_top);
        adapter.addViewTypeToLayoutMap(TYPE_ANSWER, R.layout.item_question_answer);
        // The page binding and the list items each get their own QuestionItemActions. The class
        // has no fields, so the two instances behave the same.
        adapter.setPresenter(new QuestionItemActions());

        //绑定订阅者
        EventBus.getDefault().register(this);

        //一、设置下拉刷新样式
        MaterialHeader header = new MaterialHeader(mContext);
        getPtrLayout().setHeaderView(header);
        // The header is both the header view and a UI handler, so it receives the layout's pull
        // and refresh callbacks and can draw its progress.
        getPtrLayout().addPtrUIHandler((PtrUIHandler) header);

        //二、设置下拉刷新监听器
        getPtrLayout().setPtrHandler(ptrHandler);
        getPtrLayout().setPinContent(true);

        //三、设置下拉刷新偏移量高度
        getPtrLayout().setOffsetToKeepHeaderWhileLoading(DensityUtils.dp2px(mContext, 120.0F));

        //四、设置底部上拉加载
        getRecyclerView().initLayout();

        getRecyclerView().setAdapter(adapter);
        // The load-more listener and ptrHandler come from the base class. Load-more leads to the
        // non-zero-page branch of loadData.
        getRecyclerView().setOnLoadMoreListener(loadMoreListener);

        //设置列表分割线
        //顶部item无分割线
        ListDividerDecoration dividerDecoration = new ListDividerDecoration(mContext).setDivider(null)
                .setBackgroundPaint(null)
                .setStartMargin(DensityUtils.dp2px(mContext, 14.0F))
                .setEndMargin(ScreenUtils.getScreenWidth(mContext) - DensityUtils.dp2px(mContext, 14.0F))
                .setLastPlainPosition(0);
        // The start margin is 14dp and the end margin is the screen width minus 14dp.
        // setLastPlainPosition(0) ties position 0, the question item, to the decoration's plain
        // handling.
        getRecyclerView().addItemDecoration(dividerDecoration);

        //监听列表滑动
        getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // 向下滚动，headView隐藏
                if (dy > 0) {
                    // Any downward scroll hides the head bar at once, whatever the offset.
                    scrollOffset += dy;
                    binding.headLayout.setVisibility(View.GONE);
                }
                if (dy < 0) {
                    scrollOffset += dy;
                    // Scrolling back up shows the bar only while still more than 50dp from the
                    // start. For example, if 50dp comes to 150px, an offset of 400 scrolled up by
                    // 100 gives 300 and shows the bar; scrolling up a further 200 gives 100 and
                    // hides it.
                    if (scrollOffset > DensityUtils.dp2px(mContext, 50.0F)) {
                        binding.headLayout.setVisibility(View.VISIBLE);
                    } else {
                        binding.headLayout.setVisibility(View.GONE);
                    }
                }
            }
        });
        // The touch listener runs alongside the scroll listener; together they toggle the head bar
        // by tap as well as by scrolling.
        getRecyclerView().setOnTouchListener(this::onListTouch);

        //1、获取问题id
        questionId = getIntent().getStringExtra("questionId");

        //3、当前用户id
        currentUserId = SpUtils.getString("userId", "", "account");

        //2、回答列表回调
        answerListObserver = new AnswerListObserver(QuestionDetailActivity.this);

        //List Data
        loadData();

    }

    /**
     * A tap is a down and up or cancel with scrollOffset unchanged. A tap while scrolled past 50dp
     * toggles the head bar; a tap near the top does nothing.
     */
    boolean onListTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchStartOffset = scrollOffset;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (touchStartOffset == scrollOffset && scrollOffset > DensityUtils.dp2px(mContext, 50.0F)) {
                    if (binding.headLayout.getVisibility() == View.VISIBLE)
                        binding.headLayout.setVisibility(View.GONE);
                    else
                        binding.headLayout.setVisibility(View.VISIBLE);
                }
                break;
        }
        // Returning false leaves the event to the RecyclerView, so scrolling and item clicks still
        // work.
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
        //移除问题详情回调
        tipApi.dispose();
        // Each request this activity starts is disposed here. Unregistering matches the register
        // in onCreate; otherwise EventBus would keep a reference to the destroyed activity.
        questionDetailApi.dispose();
        answerListApi.dispose();
        //解注订阅者
        EventBus.getDefault().unregister(this);
    }


    /********************** EventBus-Observer 消息接受者 *******************************/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        switch (event.getCode()) {
            case 401:
                // Code 401 resets to page 0 and reruns the whole chain, so the question and its
                // answers are reloaded from scratch.
                pageIndex = 0;
                loadData();
                break;
        }
    }

    /**
     * 举报问题
     */
    private void reportQuestion() {
        // Reporting needs a stored access token; without one, the login selection screen opens
        // instead.
        String access_token = SpUtils.getString("access_token", "", "account");
        if (TextUtils.isEmpty(access_token)) {
            ActivityNavigator.startLoginSelectActivity(this);
        } else {
            Intent intent = new Intent(mContext, ReportReasonActivity.class);
            intent.putExtra("scene", "question");
            intent.putExtra("scene_id", question.getId());
            intent.putExtra("userId", question.getUserId());
            startActivity(intent);
            // shareDialog is non-null here because this method is only reached from the dialog's
            // own "other" action.
            shareDialog.dismiss();
        }
    }

    /**
     * This presenter serves both the page binding and the list items. Each method opens a screen
     * from a model bound in the layout.
     */
    public class QuestionItemActions implements com.github.markzhai.recyclerview.BaseViewAdapter.Presenter {
        //打开consultant详情
        public void openQuestionConsultant(QuestionViewModel question) {
            // Only certified users have a consultant page; taps on others do nothing.
            if (!question.isCertification()) {
                return;
            }

            Intent intent = new Intent(mContext, ConsultantMainActivity.class);
            String userId = SpUtils.getString("userId", "", "account");
            // The consultantId extra is added only for another user, so tapping your own name
            // opens the consultant page with no id. This relies on getUserId not being null.
            if (!question.getUserId().equals(userId)) {
                intent.putExtra("consultantId", question.getUserId());
            }
            startActivity(intent);
        }

        public void openAnswerConsultant(AnswerViewModel answer) {
            if (!answer.isCertification()) {
                return;
            }
            Intent intent = new Intent(mContext, ConsultantMainActivity.class);

            String userId = SpUtils.getString("userId", "", "account");
            if (!answer.getUserId().equals(userId)) {
                intent.putExtra("consultantId", answer.getUserId());
            }
            startActivity(intent);
        }

        public void openAnswerDetail(AnswerViewModel answerViewModel) {
            Intent intent = new Intent(mContext, AnswerDetailActivity.class);
            intent.putExtra("answerId", answerViewModel.getId());
            // The answer detail screen receives the answer id along with scene 1.
            intent.putExtra("scene", 1);
            startActivity(intent);

        }

        //打开回答编辑页面
        public void openAnswerEditor(QuestionViewModel questionViewModel) {
            String access_token = SpUtils.getString("access_token", "", "account");
            if (TextUtils.isEmpty(access_token)) {
                ActivityNavigator.startLoginSelectActivity(QuestionDetailActivity.this);
            } else {
                Intent intent = new Intent(mContext, AnswerContentActivity.class);
                intent.putExtra("questionTitle", questionViewModel.getTitle());
                intent.putExtra("questionId", questionViewModel.getId());
                // The cast requires getTopicIds to return an ArrayList at runtime; any other List
                // type throws ClassCastException here.
                intent.putStringArrayListExtra("topicIds", (ArrayList<String>) questionViewModel.getTopicIds());
                startActivity(intent);
            }
        }

        //分享
        public void showShareMenu() {
            // Share does nothing until the question has loaded.
            if (question != null) {
                // The dialog is built once and reused, so its title, report text and enabled flag
                // are decided by the first opening.
                if (shareDialog == null) {
                    shareDialog = new SharePopupWindow(QuestionDetailActivity.this);
                    shareDialog.setTitle(R.string.share_question);
                    // For a question by someone else, the extra button reads "report" and the
                    // dialog is marked disabled. The question's author keeps an enabled dialog.
                    if (!questionUserId.equals(currentUserId)) {
                        shareDialog.setOtherText(R.string.report);
                        shareDialog.setEnabled(false);
                    }
                    shareDialog.setShareActionListener(new SharePopupWindow.ShareActionListener() {

                        @Override
                        public void share(SHARE_MEDIA shareMedia) {
                            // The shared link is the web base URL plus "/question/" plus the id.
                            // An empty description falls back to the title as the share text.
                            ShareHelper.share(QuestionDetailActivity.this, ShareHelper.getWebBaseUrl() + "/question/" + question.getId(),
                                    question.getTitle(), TextUtils.isEmpty(question.getDescription()) ? question.getTitle()
                                            : question.getDescription(), null, shareMedia);
                        }

                        @Override
                        public void dismiss() {
                            shareDialog.dismiss();
                        }

                        @Override
                        public void other() {
                            // The disabled flag marks the non-author case set above, so only a
                            // non-author can report from here.
                            if (!shareDialog.isEnabled()) {
                                reportQuestion();
                            }
                        }
                    });
                }
                shareDialog.showAtBottom();
            }
        }

        //关闭页面
        public void closePage() {
            QuestionDetailActivity.this.finish();
        }

    }


    //积分配置详情
    private final class TipObserver extends ActivityErrorObserver {

        /**
         * Success and failure both continue the chain into the question detail request, so a tip
         * failure never blocks the page.
         */
        public TipObserver(Activity activity) {
            super(activity);
        }

        @Override
        public void onNext(Object o) {
            showTip((TipResult) o);
        }

        @Override
        public void onError(Throwable t) {
            // super.onError is not called, so a failed tip request does not go through the base
            // error handling. The question still loads using the current tip values.
            questionDetailApi.setQuestionId(questionId);
            questionDetailApi.subscribe(new QuestionObserver(QuestionDetailActivity.this));
        }

        public void showTip(TipResult result) {
            super.onNext(result);
            // getData() must be non-null here. The type and icon are stored before the question
            // request so showQuestion can copy them onto the model.
            tipType = result.getData().getType();
            tipIcon = result.getData().getIcon();
            questionDetailApi.setQuestionId(questionId);
            questionDetailApi.subscribe(new QuestionObserver(QuestionDetailActivity.this));
        }
    }


    //获取问题-回调
    private final class QuestionObserver extends ActivityErrorObserver {

        /**
         * Its success replaces the list contents. On failure it ends the load, and closes the page
         * when the question is gone.
         */
        public QuestionObserver(Activity activity) {
            super(activity);

        }

        @Override
        public void onNext(Object o) {
            showQuestion((QuestionResult) o);
        }

        @Override
        public void onError(Throwable t) {
            super.onError(t);
            // Ends the load: stops the refresh, marks the footer as ended and unfreezes the list
            // left frozen by loadData.
            getPtrLayout().refreshComplete();
            getRecyclerView().setEnd();
            getRecyclerView().setLayoutFrozen(false);
            // Server code 200201 means the question was deleted. The page tells the user,
            // broadcasts several message codes (301 among them, which makes QuestionListActivity
            // reload), then closes.
            if (t instanceof ResponseException && ((ResponseException) t).getCode() == 200201) {
                ToastUtils.showToast(mContext, "该问题已被删除");
                EventBus.getDefault().post(new MessageEvent(6));
                EventBus.getDefault().post(new MessageEvent(403));
                EventBus.getDefault().post(new MessageEvent(301));
                EventBus.getDefault().post(new MessageEvent(300));
                EventBus.getDefault().post(new MessageEvent(2));
                QuestionDetailActivity.this.finish();
            }

        }

        public void showQuestion(QuestionResult result) {
            super.onNext(result);
            // The model is rebuilt from each response, so a refresh replaces question and
            // questionUserId together.
            question = QuestionViewModel.parseFromData(result.data);
            questionUserId = question.getUserId();

            question.setTipType(tipType);//积分配置详情
            question.setTipIcon(tipIcon);//图片url
            binding.setViewModel(question);

            //1、设置问题列表适配器
            adapter.clear();
            // Clearing first makes a page-0 load replace the list: the question at position 0,
            // with answers added after it.
            adapter.add(question, QuestionDetailActivity.TYPE_TOP);

            //2、获取答案列表
            if (question.getCount() == 0) {
                // A question with zero answers skips the answer request and ends the load right
                // away.
                getPtrLayout().refreshComplete();
                getRecyclerView().setEnd();
                getRecyclerView().setLayoutFrozen(false);
            } else {
                // pageIndex is 0 on this path, because showQuestion is reached only from the chain
                // loadData starts at page 0.
                answerListApi.setQuestionAndPage(questionId, String.valueOf(pageIndex));//问题id，列表页
                answerListApi.subscribeWithCallback(answerListObserver);
            }
        }
    }

    //获取回答列表-回调
    private final class AnswerListObserver extends ActivityErrorSubscriber<AnswerListResult> {

        /**
         * Handles every answer page, both the first one that follows the question and the later
         * load-more pages.
         */
        public AnswerListObserver(Activity activity) {
            super(activity);
        }

        @Override
        public void onError2(Throwable t) {
            super.onError2(t);
            // Stops the refresh and marks the footer as ended, so no further page is requested
            // after a failure.
            getPtrLayout().refreshComplete();
            getRecyclerView().setEnd();
            getRecyclerView().setLayoutFrozen(false);
        }

        @Override
        public void onNext2(AnswerListResult result) {
            super.onNext2(result);
            getPtrLayout().refreshComplete();
            getRecyclerView().setLayoutFrozen(false);
            // Answers are always appended after what the adapter holds; only showQuestion clears
            // it.
            List<AnswerBean> data = result.data;
            if (data != null) {
                List<AnswerViewModel> models =
                        AnswerViewModel.parseFromData(data);
                adapter.addAll(models, QuestionDetailActivity.TYPE_ANSWER);
                //4.1、列表尾部加载更多控件显示
                if (models.size() == 0) {
                    // An empty page ends paging. A non-empty page puts the footer back into
                    // loading mode so the next page can be requested.
                    getRecyclerView().setEnd();
                } else {
                    getRecyclerView().setLoading();
                }
            } else {
                // Null data ends paging the same way an empty page does.
                getRecyclerView().setEnd();
            }
        }
    }

}
