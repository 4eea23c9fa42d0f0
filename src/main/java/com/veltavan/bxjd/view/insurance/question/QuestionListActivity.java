/*
 * Shows a paged list of questions filtered by topic tabs, with pull-to-refresh and load-more. A
 * load at page 0 first fetches the topics, rebuilds the tabs if their count changed, then requests
 * the first question page for topicId. Later pages and tab switches request questions only. The
 * topicsLoading flag stops tab-selection events from sending extra question requests while topics
 * are missing or the tabs are being rebuilt. Message code 301 from EventBus reloads from page 0.
 */
package com.veltavan.bxjd.view.insurance.question;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;

import com.veltavan.bxjd.ActivityNavigator;
import com.veltavan.bxjd.R;
import com.veltavan.bxjd.binding.ActivityQuestionListBinding;
import com.veltavan.bxjd.image.ImageLoader;
import com.veltavan.bxjd.listener.QuestionListener;
import com.veltavan.bxjd.loadmore.RecyclerViewWithFooter;
import com.veltavan.bxjd.model.MessageEvent;
import com.veltavan.bxjd.model.QuestionViewModel;
import com.veltavan.bxjd.model.TopicViewModel;
import com.veltavan.bxjd.network.ActivityErrorSubscriber;
import com.veltavan.bxjd.network.request.question.QuestionListRequest;
import com.veltavan.bxjd.network.auth.topic.TopicListRequest;
import com.veltavan.bxjd.network.result.question.QuestionListResult;
import com.veltavan.bxjd.network.result.topic.TopicListResult;
import com.veltavan.bxjd.ptr.PtrFrameLayout;
import com.veltavan.bxjd.ptr.header.MaterialHeader;
import com.veltavan.bxjd.ptr.PtrUIHandler;
import com.veltavan.bxjd.view.ListDividerDecoration;
import com.veltavan.bxjd.view.base.BasePageActivity;
import com.veltavan.bxjd.view.consultant.ConsultantMainActivity;
import com.veltavan.bxjd.view.widget.ProgressLayout;
import com.utils.DensityUtils;
import com.utils.ScreenUtils;
import com.utils.SpUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 问题列表首页
 */
public class QuestionListActivity extends BasePageActivity {

    private ActivityQuestionListBinding binding;
    private com.github.markzhai.recyclerview.SingleTypeAdapter<QuestionViewModel> adapter;//列表适配器
    private TopicListObserver topicListObserver;//话题listener
    private QuestionListObserver questionListObserver;//问题listener
    /**
     * Despite its name, this is the topic-list request; questionListApi2 fetches the questions.
     */
    private TopicListRequest questionListApi = new TopicListRequest();//话题列表请求
    private QuestionListRequest questionListApi2 = new QuestionListRequest();//问题列表请求
    /**
     * Kept in tab order, so a tab position indexes straight into this list. Index 0 is the "全部"
     * entry whose id is "".
     */
    private List<TopicViewModel> topics = new ArrayList<>();
    /**
     * "" is the id of the "全部" entry, and a question request with it is the unfiltered case.
     */
    private String topicId = "";
    /**
     * Starts true so tab events fired before the first topic response are ignored.
     */
    private boolean topicsLoading = true;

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
        return null;
    }

    @Override
    protected void loadData() {
        if (pageIndex == 0) {
            getRecyclerView().setLayoutFrozen(true);
            // pageIndex is 0 on this branch, so the topic request always gets "0".
            questionListApi.setTopicId(String.valueOf(pageIndex));
            questionListApi.subscribeWithCallback(topicListObserver);
        } else {
            // Load-more reaches here with the current page and the selected topic.
            questionListApi2.setFilter(String.valueOf(pageIndex), topicId);
            questionListApi2.subscribeWithCallback(questionListObserver);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_question_list);

        binding.headView.setLeftImageBtnListener(this::onBackClicked);
        binding.headView.setRightImageButton(R.drawable.btn_question_icon, this::onAskClicked);
        binding.headView.setTitle(R.string.new_question, 0, 0);
        binding.tabLayout.setTabTextColors(ContextCompat.getColor(mContext,
                R.color.textColorForm), ContextCompat.getColor(mContext,
                R.color.colorGreen1));
        binding.tabLayout.setSelectedTabIndicatorHeight(6);
        binding.tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(mContext,
                R.color.colorGreen1));

        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (!topicsLoading) {
                    // The tab position doubles as the index into topics. For example, tab 0 gives
                    // id "" for all questions, and tab 2 gives the second topic from the server.
                    topicId = topics.get(tab.getPosition()).getId();
                    // A tab switch restarts at page 0 and calls the question request directly;
                    // loadData at page 0 would reload the topics first.
                    pageIndex = 0;
                    questionListApi2.setFilter(String.valueOf(pageIndex), topicId);
                    questionListApi2.subscribeWithCallback(questionListObserver);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        binding.tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);//Tab可横向滚动
        binding.tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);


        adapter = new com.github.markzhai.recyclerview.SingleTypeAdapter<>(mContext, R.layout.item_question);
        adapter.setPresenter(new QuestionListener() {

            @Override
            public void onQuestionClick(QuestionViewModel question) {
                // Opens the detail page for the tapped question, passing its id as the
                // "questionId" extra.
                Intent intent = new Intent(mContext, QuestionDetailActivity.class);
                intent.putExtra("questionId", question.getId());
                startActivity(intent);
            }

            @Override
            public void onUserClick(QuestionViewModel question) {
                // Only certified authors have a consultant page. The consultantId extra is added
                // only for another user, so your own name opens the page with no id.
                if (!question.isCertification()) {
                    return;
                }
                Intent intent = new Intent(mContext, ConsultantMainActivity.class);
                String userId = SpUtils.getString("userId", "", "account");
                if (!question.getUserId().equals(userId)) {
                    intent.putExtra("consultantId", question.getUserId());
                }
                startActivity(intent);
            }
        });

        //绑定订阅者
        EventBus.getDefault().register(this);

        //一、设置下拉刷新样式
        MaterialHeader header = new MaterialHeader(mContext);
        getPtrLayout().setHeaderView(header);
        getPtrLayout().addPtrUIHandler((PtrUIHandler) header);

        //二、设置下拉刷新监听器
        getPtrLayout().setPtrHandler(ptrHandler);
        getPtrLayout().setPinContent(true);

        //三、设置下拉刷新偏移量高度
        getPtrLayout().setOffsetToKeepHeaderWhileLoading(DensityUtils.dp2px(mContext, 60.0F));

        //四、设置底部上拉加载
        getRecyclerView().initLayout();
        getRecyclerView().setAdapter(adapter);
        getRecyclerView().setOnLoadMoreListener(loadMoreListener);

        //设置列表分割线
        ListDividerDecoration dividerDecoration = new ListDividerDecoration(mContext)
                .setStartMargin(DensityUtils.dp2px(mContext, 66.0F))
                .setEndMargin(ScreenUtils.getScreenWidth(mContext))
                .setBackgroundPaint(null)
                .setDivider(null);
        getRecyclerView().addItemDecoration(dividerDecoration);
        // The loading animation plays until the first topic or question response hides it and
        // shows the list.
        ImageLoader.loadGif(mContext, R.drawable.loading_gif, binding.loadingView);
        //list Data
        topicListObserver = new TopicListObserver(QuestionListActivity.this);
        questionListObserver = new QuestionListObserver(QuestionListActivity.this);
        loadData();
    }

    void onBackClicked(View v) {
        finish();
    }

    void onAskClicked(View v) {
        // Asking needs a stored access token; without one, the login selection screen opens
        // instead.
        String access_token = SpUtils.getString("access_token", "", "account");
        if (TextUtils.isEmpty(access_token)) {
            ActivityNavigator.startLoginSelectActivity(QuestionListActivity.this);
        } else {
            ActivityNavigator.startQuestionSelectActivity(mContext);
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
        //移除问题列表回调
        questionListApi.dispose();
        // Disposes both requests. Unregistering matches the register in onCreate.
        questionListApi2.dispose();
        //解注订阅者
        EventBus.getDefault().unregister(this);
    }

    /********************** EventBus-Observer 消息接受者 *******************************/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        switch (event.getCode()) {
            case 301:
                // Code 301 is among the codes QuestionDetailActivity posts when a question turns
                // out to be deleted, so the list reloads its topics and questions from page 0.
                pageIndex = 0;
                loadData();
                break;
        }
    }

    //获取问题列表-回调
    private final class QuestionListObserver extends ActivityErrorSubscriber<QuestionListResult> {

        public QuestionListObserver(Activity activity) {
            super(activity);
        }

        @Override
        public void onError2(Throwable t) {
            // On failure the footer shows the empty state, and the list replaces the loading
            // animation.
            super.onError2(t);
            getPtrLayout().refreshComplete();
            getRecyclerView().setEmpty();
            getRecyclerView().setLayoutFrozen(false);
            getPtrLayout().setVisibility(View.VISIBLE);
            binding.loadingView.setVisibility(View.GONE);
        }

        @Override
        public void onNext2(QuestionListResult result) {
            super.onNext2(result);
            getPtrLayout().refreshComplete();
            getRecyclerView().setLayoutFrozen(false);
            getPtrLayout().setVisibility(View.VISIBLE);
            binding.loadingView.setVisibility(View.GONE);
            if (result.data != null) {
                List<QuestionViewModel> questions = QuestionViewModel.parseFromData(result.data);
                if (questions.size() == 0) {
                    // An empty first page clears old rows and shows the empty state. An empty
                    // later page only marks the end.
                    if (pageIndex == 0) {
                        adapter.clear();
                        getRecyclerView().setEmpty();
                    } else {
                        getRecyclerView().setEnd();
                    }
                } else {
                    if (pageIndex == 0) {
                        // Page 0 replaces the adapter contents; later pages append.
                        adapter.set(questions);
                    } else {
                        adapter.addAll(questions);
                    }
                    // A non-empty page keeps the footer in loading mode so load-more can ask for
                    // the next page.
                    getRecyclerView().setLoading();
                }
            } else {
                // Null data shows the empty state without touching the rows already in the
                // adapter.
                getRecyclerView().setEmpty();
            }

        }
    }

    //获取话题列表-回调
    private final class TopicListObserver extends ActivityErrorSubscriber<TopicListResult> {

        public TopicListObserver(Activity activity) {
            super(activity);
        }

        @Override
        public void onError2(Throwable t) {
            super.onError2(t);
            getPtrLayout().refreshComplete();
            // A failed topic request marks the footer as ended rather than empty. Because
            // topicsLoading stays as it was, tab taps still do nothing before the first success.
            getRecyclerView().setEnd();
            getRecyclerView().setLayoutFrozen(false);
            getPtrLayout().setVisibility(View.VISIBLE);
            binding.loadingView.setVisibility(View.GONE);
        }

        @Override
        public void onNext2(TopicListResult result) {
            super.onNext2(result);
            if (result.data != null) {
                // The server topics are rebuilt on each success, then "全部" is inserted at index 0,
                // so the tabs hold one more entry than the server returned.
                topics = TopicViewModel.parseFromData(result.data);
                TopicViewModel defaultTopic = new TopicViewModel();
                defaultTopic.setId("");
                defaultTopic.setName("全部");
                topics.add(0, defaultTopic);
                // Tabs are rebuilt only when their count differs from the topics, so a reload with
                // the same topics keeps the existing tabs.
                if (binding.tabLayout.getTabCount() != topics.size()) {
                    // The flag stays true while the tabs are cleared and re-added, because
                    // TabLayout selects the first tab added to an empty layout and that event must
                    // not start a second request. topicId goes back to "", matching the newly
                    // selected first tab.
                    topicsLoading = true;
                    topicId = "";
                    binding.tabLayout.removeAllTabs();
                    for (TopicViewModel topicViewModel : topics) {
                        binding.tabLayout.addTab(binding.tabLayout.newTab().setText(topicViewModel.getName()));
                    }
                }

                // From here on, tab taps send question requests. If the tabs were not rebuilt,
                // topicId keeps the current tab's topic, so a refresh stays on it.
                topicsLoading = false;
                // The question request is sent only after the topics are in place. pageIndex is 0
                // here, because the topic request is sent only from page 0.
                questionListApi2.setFilter(String.valueOf(pageIndex), topicId);
                questionListApi2.subscribeWithCallback(questionListObserver);
            } else {
                // With no topic data, the page shows the empty state and never requests questions.
                getPtrLayout().refreshComplete();
                getRecyclerView().setEmpty();
                getRecyclerView().setLayoutFrozen(false);
                getPtrLayout().setVisibility(View.VISIBLE);
                binding.loadingView.setVisibility(View.GONE);
            }
        }
    }
}
