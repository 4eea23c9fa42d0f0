/*
 * Shows a paged, pull-to-refresh list of questions that can be filtered by topic tabs, with
 * actions to ask, answer and open question details. Loading page 0 runs a chain of requests. The
 * ask type request sets askTypeId, the topic list request builds the tabs, the tip request fetches
 * tipType and tipIcon, and only then is the question list requested. Later pages and tab changes
 * skip this chain and request the list directly with the stored askTypeId and topicId. The chain
 * ends by unfreezing the list, ending the refresh and hiding the loading GIF. This happens either
 * in the question-list callback or on an earlier error or empty result.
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

import com.github.markzhai.recyclerview.BaseViewAdapter;
import com.github.markzhai.recyclerview.SingleTypeAdapter;
import com.veltavan.bxjd.ActivityNavigator;
import com.veltavan.bxjd.R;
import com.veltavan.bxjd.binding.QuestionDemandBinding;
import com.veltavan.bxjd.image.ImageLoader;
import com.veltavan.bxjd.loadmore.RecyclerViewWithFooter;
import com.veltavan.bxjd.model.QuestionViewModel;
import com.veltavan.bxjd.model.TopicViewModel;
import com.veltavan.bxjd.network.ActivityErrorObserver;
import com.veltavan.bxjd.network.bean.resultbean.AskTypeBean;
import com.veltavan.bxjd.network.integral.IntegralTipRequest;
import com.veltavan.bxjd.network.auth.topic.TopicListRequest;
import com.veltavan.bxjd.network.request.question.AskTypeRequest;
import com.veltavan.bxjd.network.request.question.QuestionFilterListRequest;
import com.veltavan.bxjd.network.result.integral.TipResult;
import com.veltavan.bxjd.network.result.question.AskTypeResult;
import com.veltavan.bxjd.network.result.question.QuestionListResult;
import com.veltavan.bxjd.network.result.topic.TopicListResult;
import com.veltavan.bxjd.ptr.PtrFrameLayout;
import com.veltavan.bxjd.ptr.header.MaterialHeader;
import com.veltavan.bxjd.view.base.BasePageActivity;
import com.veltavan.bxjd.view.consultant.ConsultantMainActivity;
import com.veltavan.bxjd.view.insurance.answer.AnswerContentActivity;
import com.veltavan.bxjd.view.widget.ProgressLayout;
import com.utils.DensityUtils;
import com.utils.SpUtils;

import java.util.ArrayList;
import java.util.List;

public class QuestionDemandActivity extends BasePageActivity {

    private QuestionDemandBinding binding;

    //提示相关
    private IntegralTipRequest tipService = new IntegralTipRequest();
    /**
     * Tip values from the latest tip response, copied onto every question item. They stay 0 and
     * null until a tip arrives, and they keep their old values if a later tip request fails.
     */
    private int tipType;
    private String tipIcon;

    //问的类型相关
    private List<QuestionViewModel> questions = new ArrayList<>();
    private AskTypeRequest askTypeService = new AskTypeRequest();
    /**
     * Set by the first step of the load chain and sent as a filter with every question-list
     * request. It is also passed on to the ask screen, and it is null until the ask-type response
     * arrives.
     */
    private String askTypeId;

    //问题列表
    private QuestionFilterListRequest questionListService = new QuestionFilterListRequest();
    /**
     * Created once in onCreate and reused for every question-list request, whether that request
     * comes from the chain, a tab change or a later page.
     */
    private QuestionListCallback questionListCallback;
    private SingleTypeAdapter<QuestionViewModel> adapter;

    //topic
    private TopicListRequest topicService = new TopicListRequest();
    /**
     * Tab order matches this list. Index 0 is the synthetic all entry with an empty id, followed
     * by the parsed topics, so a tab position indexes straight into it.
     */
    private List<TopicViewModel> topics = new ArrayList<>();
    /**
     * An empty id means no topic filter, which matches the all tab.
     */
    private String topicId = "";
    /**
     * Starts true so no tab selection sends a request before topics load. It is set true again
     * while tabs are rebuilt, because adding the first tab to an empty TabLayout selects it and
     * would otherwise trigger a list request in the middle of the chain.
     */
    private boolean topicsPending = true;
    private TopicListCallback topicListCallback;

    @Override
    protected PtrFrameLayout getPtrLayout() {
        return binding.ptrFrameLayout;
    }

    @Override
    protected RecyclerViewWithFooter getRecyclerView() {
        return binding.rvQuestion;
    }

    @Override
    protected ProgressLayout getProgressLayout() {
        // No progress layout is used. Loading feedback comes from the ivLoading GIF, which the
        // callbacks hide.
        return null;
    }

    @Override
    protected void loadData() {
        // Page 0 restarts the whole chain and freezes the list until a callback unfreezes it.
        // Later pages reuse the filters left by the last chain or tab change. For example,
        // pageIndex 2 sends page "2" with the current tab's topicId.
        if (pageIndex == 0) {
            getRecyclerView().setLayoutFrozen(true);
            askTypeService.execute(new AskTypeCallback(this));
        } else {
            questionListService.setFilter(String.valueOf(pageIndex),askTypeId, topicId);
            questionListService.execute(questionListCallback);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_question_demand);
        binding.headView.setLeftImageBtnListener(this::onBackClick);
        binding.headView.setTitle(R.string.question_demand, 0, 0);

        binding.tabLayout.setTabTextColors(ContextCompat.getColor(mContext,R.color.textColorForm)
                ,ContextCompat.getColor(mContext,R.color.colorGreen1));
        binding.tabLayout.setSelectedTabIndicatorHeight(6);
        binding.tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(mContext,R.color.colorGreen1));
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                // A tab change resets to page 0 and requests the list directly, skipping the
                // ask-type, topic and tip steps. Because pageIndex is 0, QuestionListCallback then
                // replaces the adapter content instead of appending to it.
                if (!topicsPending) {
                    topicId = topics.get(tab.getPosition()).getId();
                    pageIndex = 0;
                    questionListService.setFilter(String.valueOf(pageIndex), askTypeId, topicId);
                    questionListService.execute(questionListCallback);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        binding.tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        binding.tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

        binding.tvWant.setOnClickListener(this::onAskClick);

        adapter = new SingleTypeAdapter<QuestionViewModel>(mContext,R.layout.item_question_demand);
        // The adapter starts on the empty questions list. QuestionListCallback later replaces,
        // appends to or clears it.
        adapter.set(questions);
        adapter.setPresenter(new QuestionItemListener());

        //下拉刷新
        MaterialHeader mMaterialHeader = new MaterialHeader(mContext);
        getPtrLayout().setHeaderView(mMaterialHeader);
        getPtrLayout().addPtrUIHandler(mMaterialHeader);
        getPtrLayout().setPtrHandler(ptrHandler);
        getPtrLayout().setPinContent(true);
        // Keeps the refresh header 60dp tall while loading, converted to pixels for the device
        // density.
        getPtrLayout().setOffsetToKeepHeaderWhileLoading(DensityUtils.dp2px(mContext, 60));

        getRecyclerView().setup();

        getRecyclerView().setAdapter(adapter);
        getRecyclerView().setOnLoadMoreListener(loadMoreListener);

        ImageLoader.loadGif(mContext, R.drawable.loading_gif, binding.ivLoading);

        // Both callbacks must exist before loadData runs, because the chain passes these fields
        // from one callback to the next.
        topicListCallback = new TopicListCallback(this);
        questionListCallback = new QuestionListCallback(this);

        loadData();
    }

    void onBackClick(View view) {
        this.finish();
    }

    void onAskClick(View view) {
        // A missing token reads as the empty default, so a logged-out user is sent to login
        // selection instead of the ask screen.
        String access_token = SpUtils.getString("access_token", "", "account");
        if (TextUtils.isEmpty(access_token)) {
            ActivityNavigator.startLoginSelectActivity(this);
        }else {
            Intent intent = new Intent(mContext, QuestionAutoAskWantActivity.class);
            intent.putExtra("askTypeId",askTypeId);
            startActivity(intent);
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

        // Releases the subscriptions of all four request objects when the screen is destroyed.
        askTypeService.unsubscribe();
        topicService.unsubscribe();
        tipService.unsubscribe();
        questionListService.unsubscribe();
    }

    /**
     * First step of the page-0 chain. If it fails, the chain stops here and the screen leaves its
     * loading state showing an empty list.
     */
    private final class AskTypeCallback extends ActivityErrorObserver<AskTypeResult> {
        public AskTypeCallback(Activity mActivity) {
            super(mActivity);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            getPtrLayout().refreshComplete();
            getRecyclerView().setEmpty();
            getRecyclerView().setLayoutFrozen(false);
            getPtrLayout().setVisibility(View.VISIBLE);
            binding.ivLoading.setVisibility(View.GONE);
        }

        @Override
        public void onNext(final AskTypeResult askTypeResult) {
            super.onNext(askTypeResult);

            AskTypeBean askTypeBean = askTypeResult.getData();
            askTypeId = askTypeBean.getWant();

            // This callback is only created on the page-0 path, so the topic request is sent with
            // "0" when the chain starts.
            topicService.setTopicId(String.valueOf(pageIndex));
            topicService.execute(topicListCallback);

        }
    }

    /**
     * Third step of the chain. Whether the tip request succeeds or fails, the question list is
     * requested next, so a failed tip only leaves tipType and tipIcon at their previous values.
     */
    private final class TipCallback extends ActivityErrorObserver<TipResult> {
        public TipCallback(Activity mActivity) {
            super(mActivity);
        }

        @Override
        public void onError(Throwable e) {

            questionListService.setFilter(String.valueOf(pageIndex), askTypeId, topicId);
            questionListService.execute(questionListCallback);
        }

        @Override
        public void onNext(final TipResult tipResult) {
            super.onNext(tipResult);

            tipType = tipResult.getData().getType();
            tipIcon = tipResult.getData().getIcon();

            questionListService.setFilter(String.valueOf(pageIndex), askTypeId, topicId);
            questionListService.execute(questionListCallback);
        }
    }

    /**
     * Second step of the chain. It turns the topics into tabs and then moves on to the tip
     * request.
     */
    private final class TopicListCallback extends ActivityErrorObserver<TopicListResult> {
        public TopicListCallback(Activity activity) {
            super(activity);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            getPtrLayout().refreshComplete();
            getRecyclerView().setEnd();
            getRecyclerView().setLayoutFrozen(false);
            getPtrLayout().setVisibility(View.VISIBLE);
            binding.ivLoading.setVisibility(View.GONE);
        }

        @Override
        public void onNext(TopicListResult topicListResult) {
            super.onNext(topicListResult);

            // With null data the chain stops here: no tabs, no tip, no questions, and the list
            // is unfrozen and shown empty.
            if (topicListResult.data != null) {
                topics = TopicViewModel.parseFromData(topicListResult.data);
                TopicViewModel topicViewModel = new TopicViewModel();
                topicViewModel.setId("");
                topicViewModel.setName("全部");
                // Putting the all entry first keeps tab positions aligned with topics. For
                // example, 3 topics from the server give 4 entries and 4 tabs, and tapping tab 2
                // reads topics.get(2).
                topics.add(0, topicViewModel);

                // Tabs are rebuilt only when their count differs from the topics, so a
                // pull-to-refresh with the same topics keeps the existing tabs.
                if (binding.tabLayout.getTabCount() != topics.size()) {
                    topicsPending = true;
                    // Resetting topicId matches the all tab, which becomes selected when it is the
                    // first tab added.
                    topicId = "";
                    binding.tabLayout.removeAllTabs();
                    for (TopicViewModel topicViewModelNew: topics) {
                        binding.tabLayout.addTab(binding.tabLayout.newTab().setText(topicViewModelNew.getName()));
                    }
                }

                // Cleared whether or not the tabs were rebuilt, so tab taps send requests from
                // this point on.
                topicsPending = false;

                tipService.setTipKey("AnswerQuestionBtnTip");
                tipService.execute(new TipCallback(QuestionDemandActivity.this));
            } else {
                getPtrLayout().refreshComplete();
                getRecyclerView().setEmpty();
                getRecyclerView().setLayoutFrozen(false);
                getPtrLayout().setVisibility(View.VISIBLE);
                binding.ivLoading.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Last step of the chain, and also the handler for later pages and tab changes. pageIndex
     * decides whether results replace or extend the list.
     */
    private final class QuestionListCallback extends ActivityErrorObserver<QuestionListResult> {
        public QuestionListCallback(Activity activity) {
            super(activity);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            getPtrLayout().refreshComplete();
            getRecyclerView().setEmpty();
            getRecyclerView().setLayoutFrozen(false);
            getPtrLayout().setVisibility(View.VISIBLE);
            binding.ivLoading.setVisibility(View.GONE);
        }

        @Override
        public void onNext(QuestionListResult QuestionListResult) {
            super.onNext(QuestionListResult);

            // Runs before any parsing, so a response with null data still takes the screen out of
            // its loading state.
            getPtrLayout().setVisibility(View.VISIBLE);
            binding.ivLoading.setVisibility(View.GONE);

            getPtrLayout().refreshComplete();
            getRecyclerView().setLayoutFrozen(false);

            if (QuestionListResult.data != null) {
                List<QuestionViewModel> questionViewModels = QuestionViewModel.parseFromData(QuestionListResult.data);

                for (QuestionViewModel questionViewModel: questionViewModels) {
                    // Every item on the page gets the same tip type and icon from the latest tip
                    // response.
                    questionViewModel.setTipType(tipType);
                    questionViewModel.setTipIcon(tipIcon);
                }

                // For example, page 0 with no items clears the old rows and shows the empty state,
                // while page 3 with no items keeps the existing rows and marks the list as ended.
                if (questionViewModels.size() == 0) {
                    if (pageIndex == 0) {
                        adapter.clear();
                        getRecyclerView().setEmpty();
                    } else {
                        getRecyclerView().setEnd();
                    }
                } else {
                    if (pageIndex == 0) {
                        adapter.set(questionViewModels);
                    } else {
                        adapter.addAll(questionViewModels);
                    }

                    // A non-empty page puts the footer back in its loading state so the list can
                    // load further pages.
                    getRecyclerView().setLoading();
                }
            } else {
                getRecyclerView().setEmpty();
            }
        }
    }

    /**
     * Click handlers set as the adapter's presenter. Each handler receives the item that was
     * clicked.
     */
    public class QuestionItemListener implements BaseViewAdapter.Presenter {

        public void onItemClick(QuestionViewModel questionViewModel) {
            Intent intent = new Intent(mContext, QuestionDetailActivity.class);
            intent.putExtra("questionId", questionViewModel.getId());
            startActivity(intent);
        }

        public void onAnswerClick(QuestionViewModel questionViewModel) {
            String access_token = SpUtils.getString("access_token", "", "account");
            if (TextUtils.isEmpty(access_token)) {
                ActivityNavigator.startLoginSelectActivity(QuestionDemandActivity.this);
            }else {

                Intent intent = new Intent(mContext, AnswerContentActivity.class);
                intent.putExtra("questionTitle", questionViewModel.getTitle());
                intent.putExtra("questionId", questionViewModel.getId());
                // The cast holds only when getTopicIds returns an ArrayList.
                intent.putStringArrayListExtra("topicIds", (ArrayList<String>) questionViewModel.getTopicIds());
                startActivity(intent);
            }
        }

        public void onConsultantClick(QuestionViewModel questionViewModel) {
            // Only certified askers open the consultant page. The consultantId extra is added only
            // when the asker differs from the stored userId, so tapping your own question opens
            // the page without an id.
            if (questionViewModel.isCertification()) {
                Intent intent = new Intent(mContext, ConsultantMainActivity.class);
                String userId = SpUtils.getString("userId", "", "account");
                if (!questionViewModel.getUserId().equals(userId)) {
                    intent.putExtra("consultantId", questionViewModel.getUserId());
                }
                startActivity(intent);
            }
        }


    }
}
