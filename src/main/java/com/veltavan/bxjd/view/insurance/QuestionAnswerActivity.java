/*
 * Shows a four-tab question-and-answer screen in which every tab shares one pull-to-refresh
 * layout, one RecyclerView and one MultiTypeAdapter. onCreate runs initTabLayout, initRecyclerView
 * and then loadData, in that order. loadData picks one of four paged requests from the selected
 * tab, sending pageIndex and the topic filter screenId, and the matching observer either replaces
 * or appends adapter rows, or shows the empty view. A topic list is fetched once and feeds the
 * filter dialog. Picking a topic sets screenId and reloads the current tab from page 0. onDestroy
 * unsubscribes all five requests.
 */
package com.veltavan.bxjd.view.insurance;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.markzhai.recyclerview.MultiTypeAdapter;
import com.veltavan.bxjd.R;
import com.veltavan.bxjd.ActivityNavigator;
import com.veltavan.bxjd.binding.QuestionAnswerBinding;
import com.veltavan.bxjd.loadmore.RecyclerViewWithFooter;
import com.veltavan.bxjd.model.AnswerViewModel;
import com.veltavan.bxjd.model.QuestionViewModel;
import com.veltavan.bxjd.model.RecommendViewModel;
import com.veltavan.bxjd.model.TopicViewModel;
import com.veltavan.bxjd.network.BaseObserver;
import com.veltavan.bxjd.network.ResultCallback;
import com.veltavan.bxjd.network.bean.resultbean.RecommendBean;
import com.veltavan.bxjd.network.request.answer.AnswerListRequest;
import com.veltavan.bxjd.network.auth.answer.RecommendListRequest;
import com.veltavan.bxjd.network.request.question.QuestionListRequest;
import com.veltavan.bxjd.network.request.question.QuestionFilterListRequest;
import com.veltavan.bxjd.network.auth.topic.TopicListRequest;
import com.veltavan.bxjd.network.result.answer.AnswerListResult;
import com.veltavan.bxjd.network.result.answer.RecommendListResult;
import com.veltavan.bxjd.network.result.question.QuestionListResult;
import com.veltavan.bxjd.network.result.topic.TopicListResult;
import com.veltavan.bxjd.ptr.PtrFrameLayout;
import com.veltavan.bxjd.ptr.PtrUIHandler;
import com.veltavan.bxjd.ptr.header.MaterialHeader;
import com.veltavan.bxjd.videoplayer.VideoPlayActivity;
import com.veltavan.bxjd.view.ListDividerDecoration;
import com.veltavan.bxjd.view.base.BasePageActivity;
import com.veltavan.bxjd.view.insurance.classroom.ClassroomDetailActivity;
import com.veltavan.bxjd.view.widget.ProgressLayout;
import com.veltavan.bxjd.view.widget.ScreenDialog;
import com.utils.DensityUtils;
import com.utils.ScreenUtils;
import com.utils.SpUtils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class QuestionAnswerActivity extends BasePageActivity {
    /**
     * Adapter view types, each mapped to a layout in initRecyclerView. The recommend tab takes
     * types 1 to 3 from each item's getType(). The other observers pass the literals 4, 6 and 5,
     * which equal TYPE_ANSWER_RECOMMEND, TYPE_QUESTION_NEW and TYPE_QUESTION_RECOMMEND.
     */
    public static final int TYPE_RECOMMEND_ANSWER = 1;
    public static final int TYPE_RECOMMEND_QUESTION = 2;
    public static final int TYPE_RECOMMEND_CLASSROOM = 3;
    public static final int TYPE_ANSWER_RECOMMEND = 4;
    public static final int TYPE_QUESTION_RECOMMEND = 5;
    public static final int TYPE_QUESTION_NEW = 6;

    private QuestionAnswerBinding binding;

    private MultiTypeAdapter adapter;

    /**
     * Each request object is reused for every page and filter change. loadData only sets its
     * parameters before executing it again.
     */
    private TopicListRequest topicRequest = new TopicListRequest();
    /**
     * The four observers stay null until initRecyclerView creates them, so loadData must not run
     * before that.
     */
    private RecommendListObserver recommendObserver;
    private RecommendListRequest recommendRequest = new RecommendListRequest();
    private AnswerListObserver answerObserver;
    private AnswerListRequest answerListRequest = new AnswerListRequest();
    private NewQuestionListObserver newQuestionObserver;
    private QuestionFilterListRequest recommendQuestionRequest = new QuestionFilterListRequest();
    private RecommendQuestionListObserver recommendQuestionObserver;
    private QuestionListRequest newQuestionRequest = new QuestionListRequest();

    private ScreenDialog screenDialog;
    /**
     * Stays empty until TopicListObserver fills it. While it is empty, showScreenDialog does
     * nothing.
     */
    private List<TopicViewModel> topics = new ArrayList<>();

    /**
     * Holds the id of the selected filter topic. The dismiss listener treats an empty value as "no
     * topic chosen" and restores the default label.
     */
    private String screenId = "";
    private String screenName = "";

    /**
     * Stays true until the end of initRecyclerView. Adding the first tab to an empty TabLayout
     * selects it and fires onTabSelected, and this flag keeps that callback from calling loadData
     * while the observers are still null.
     */
    private boolean initializing = true;

    /**
     * 提问按钮点击事件
     */
    final void onAskClick(View v) {
        // An empty stored access token is treated as logged out, so the user goes to login instead
        // of asking a question.
        if (TextUtils.isEmpty(SpUtils.getString("access_token", "", "account"))) {
            // 登录
            ActivityNavigator.startLoginSelectActivity(this);
        } else {
            // 提问
            ActivityNavigator.startQuestionSelectActivity(mContext);
        }
    }

    /**
     * 返回按钮点击事件
     */
    final void onBackClick(View v) {
        finish();
    }

    /**
     * 筛选图标点击事件
     */
    final void onFilterClick(View v) {
        showScreenDialog();
    }

    /**
     * 筛选按钮点击事件
     */
    final void onScreenClick(View v) {
        showScreenDialog();
    }

    @Override
    protected void loadData() {
        // The case numbers follow the order in which initTabLayout adds the tabs: all, recommended
        // answers, recommended questions, new questions.
        switch (binding.tabLayout.getSelectedTabPosition()) {
            case 0 :
                // The argument order differs per request: the answer list takes screenId first,
                // the others take the page first.
                recommendRequest.setRecommendParams(String.valueOf(pageIndex), screenId);
                recommendRequest.execute(recommendObserver);
                break;
            case 1 :
                answerListRequest.setParams(screenId, String.valueOf(pageIndex));
                answerListRequest.execute(answerObserver);
                break;
            case 2 :
                recommendQuestionRequest.setFilter(String.valueOf(pageIndex), "", screenId);
                recommendQuestionRequest.execute(recommendQuestionObserver);
                break;
            case 3 :
                newQuestionRequest.setFilter(String.valueOf(pageIndex), screenId);
                newQuestionRequest.execute(newQuestionObserver);
                break;
        }
    }

    /**
     * 初始化TabLayout
     */
    private void initTabLayout() {
        // The title bar's back and ask buttons are routed to the click handlers above.
        binding.titleBar.setLeftImageBtnListener(this::onBackClick);
        binding.titleBar.setRightImageBtn(com.veltavan.bxjd.R.drawable.btn_question_icon, this::onAskClick);
        binding.titleBar.setTitle(R.string.insurance_answer, 0, 0);

        binding.screenText.setOnClickListener(this::onScreenClick);
        binding.screenButton.setOnClickListener(this::onFilterClick);

        binding.tabLayout.setTabTextColors(ContextCompat.getColor(mContext, R.color.textColorForm),
                ContextCompat.getColor(mContext, R.color.colorGreen1));
        binding.tabLayout.setSelectedTabIndicatorHeight(6);
        binding.tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(mContext, R.color.colorGreen1));
        // The listener is registered before the tabs are added, which is why the initializing
        // guard is needed.
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (!initializing) { // 避免初始化时调用
                    // Resetting to page 0 makes the observer replace the adapter contents instead
                    // of appending to them.
                    pageIndex = 0;
                    loadData();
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
        binding.tabLayout.setTabGravity(TabLayout.GRAVITY_CENTER);
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText(getString(R.string.all)));
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText(getString(R.string.recommend_answer)));
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText(getString(R.string.recommend_question)));
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText(getString(R.string.new_question)));

        // Posted so that it runs after the tabs have been added and laid out. It reads the support
        // TabLayout's private mTabStrip and mTextView fields by reflection. If either field is
        // missing, the exception is printed and the tabs keep their default sizing.
        binding.tabLayout.post(() -> {
            try {
                Field field = binding.tabLayout.getClass().getDeclaredField("mTabStrip");
                field.setAccessible(true);
                // 获取mTabStrip属性
                LinearLayout mTabStrip = (LinearLayout) field.get(binding.tabLayout);

                // 10dp converted to pixels, used as each tab's left and right margin.
                int dp10 = DensityUtils.dp2px(mContext, 10);

                for (int j = 0; j < mTabStrip.getChildCount(); j++) {
                    View tabView = mTabStrip.getChildAt(j);

                    // 设置Tab两边的空隙
                    Field mTextViewField = tabView.getClass().getDeclaredField("mTextView");
                    mTextViewField.setAccessible(true);

                    TextView mTextView = (TextView) mTextViewField.get(tabView);

                    tabView.setPadding(0, 0, 0, 0);

                    // 测量mTextView的宽度，使tab宽度与文字宽度一致
                    int width = mTextView.getWidth();
                    // A view that has not been laid out yet reports width 0. measure(0, 0) passes
                    // UNSPECIFIED specs, which gives the text's natural width.
                    if (width == 0) {
                        mTextView.measure(0, 0);
                        width = mTextView.getMeasuredWidth();
                    }

                    // 设置tab左右间距为10dp
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                    // Sets the tab to exactly its text width, with 10dp on each side. For example,
                    // a 120px label at 3x density (dp10 = 30px) takes up 120 + 30 + 30 = 180px in
                    // the strip.
                    params.width = width;
                    params.leftMargin = dp10;
                    params.rightMargin = dp10;
                    tabView.setLayoutParams(params);

                    tabView.invalidate();
                }

            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * 初始化recyclerView
     */
    private void initRecyclerView() {
        // Each registered view type selects the layout that a row of that type inflates.
        adapter = new MultiTypeAdapter(mContext);
        adapter.addViewTypeToLayoutMap(TYPE_RECOMMEND_ANSWER, R.layout.item_recommend_answer);
        adapter.addViewTypeToLayoutMap(TYPE_RECOMMEND_QUESTION, R.layout.item_recommend_question);
        adapter.addViewTypeToLayoutMap(TYPE_RECOMMEND_CLASSROOM, R.layout.item_recommend_classroom);
        adapter.addViewTypeToLayoutMap(TYPE_ANSWER_RECOMMEND, R.layout.item_answer_recommend);
        adapter.addViewTypeToLayoutMap(TYPE_QUESTION_RECOMMEND, R.layout.item_question_recommend);
        adapter.addViewTypeToLayoutMap(TYPE_QUESTION_NEW, R.layout.item_question_new);
        // The presenter receives the item-level callbacks declared in RecommendItemListener.
        adapter.setPresenter(new RecommendItemListener());

        // header
        MaterialHeader header = new MaterialHeader(mContext);
        // The same MaterialHeader is used both as the header view and as a UI handler, so it can
        // animate while the user pulls.
        getPtrLayout().setHeaderView(header);
        getPtrLayout().addPtrUIHandler((PtrUIHandler) header);
        getPtrLayout().setPtrHandler(ptrHandler);
        getPtrLayout().setPinContent(true);
        // Holds the header 60dp down while a refresh is in progress.
        getPtrLayout().setOffsetToKeepHeaderWhileLoading(DensityUtils.dp2px(mContext, 60));
        // footer
        getRecyclerView().initFooter();
        // Wires up the footer, the adapter and the inherited load-more listener, which drive
        // paging past page 0.
        getRecyclerView().setAdapter(adapter);
        getRecyclerView().setOnLoadMoreListener(loadMoreListener);
        // ItemDecoration
        ListDividerDecoration divider = new ListDividerDecoration(mContext)
                .setStartMargin(DensityUtils.dp2px(mContext, 14))
                .setEndMargin(ScreenUtils.getScreenWidth(mContext) - DensityUtils.dp2px(mContext, 14))
                .setBackgroundPaint((Paint) null)
                .setDivider((Drawable) null);
        getRecyclerView().addItemDecoration(divider);

        // The topic list is requested only here, with the current pageIndex as its argument. Its
        // observer is not stored, so this single call is the only thing that fills topics.
        topicRequest.setTopicId(String.valueOf(pageIndex));
        topicRequest.execute(new TopicListObserver(this));
        recommendObserver = new RecommendListObserver(this);
        answerObserver = new AnswerListObserver(this);
        recommendQuestionObserver = new RecommendQuestionListObserver(this);
        newQuestionObserver = new NewQuestionListObserver(this);

        // From this point on, selecting a tab reloads data.
        initializing = false;
    }

    /**
     * 显示筛选对话框
     */
    private void showScreenDialog() {
        // The dialog is built once, on the first click after topics has loaded. A topics list
        // replaced later is not passed to it again.
        if (screenDialog == null && topics.size() != 0) {
            screenDialog = new ScreenDialog(this, topics);
            screenDialog.setOnTopicSelectedListener(topic -> {
                // Selecting a topic stores it and dismisses the dialog. Dismissing triggers the
                // dismiss listener, which updates the label. The current tab then reloads from
                // page 0 with the new filter.
                screenId = topic.getId();
                screenName = topic.getName();
                screenDialog.dismiss();

                pageIndex = 0;
                loadData();
            });
            screenDialog.setOnDismissListener(() -> {
                // The prepended "全部" entry has an empty id, so choosing it resets the label to the
                // default text and clears the selected state.
                if (TextUtils.isEmpty(screenId)) {
                    binding.screenText.setText(getString(R.string.screen));
                    binding.setScreenSelected(false);
                } else {
                    binding.screenText.setText(screenName);
                    binding.setScreenSelected(true);
                }
            });
        }
        // 话题尚未加载时不显示
        if (screenDialog == null) {
            // Clicks are ignored until the topic list has arrived.
            return;
        }
        screenDialog.showAt(binding.tabLayout);

        // Marks the filter as selected while the dialog is open. The dismiss listener sets the
        // final state.
        binding.setScreenSelected(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // binding must be assigned before the init methods run, because they all read views from
        // it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_question_answer);

        initTabLayout();
        initRecyclerView();
        // This first load is for tab 0. That tab was selected while the initializing guard was
        // still on, so onTabSelected did not load it.
        loadData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases each request's subscription when the screen is destroyed.
        topicRequest.unsubscribe();
        recommendRequest.unsubscribe();
        answerListRequest.unsubscribe();
        recommendQuestionRequest.unsubscribe();
        newQuestionRequest.unsubscribe();
    }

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
        // This screen supplies no progress layout.
        return null;
    }

    /**
     * Receives callbacks from the item layouts through the adapter's presenter.
     */
    public class RecommendItemListener implements com.github.markzhai.recyclerview.BaseViewAdapter.Presenter {
        public void onItemSelected(boolean selected, String answerId) {
            if (selected) {
                // Opens the answer detail only on a true selection. A false value does nothing.
                ActivityNavigator.startAnswerDetail(mContext, answerId);
            }
        }

        public void onNameClick(String repId) {
            ActivityNavigator.toConsultantHomepage(mContext, repId);
        }

        public void onTagClick(String bxType) {
            // The bxType argument is not used; every tag click opens the same question list.
            ActivityNavigator.startQuestionListActivity(mContext);
        }

        public void onRecommendItemClick(RecommendViewModel recommendViewModel) {
            // state 1 or 3 opens the video player, state 2 opens classroom detail, and any other
            // state returns without navigating. For example, state 3 starts VideoPlayActivity with
            // the item's classroomId as the "classroomId" extra.
            Intent intent = new Intent();
            int state = recommendViewModel.getState();

            if (state == 1 || state == 3) {
                intent.setClass(mContext, VideoPlayActivity.class);
            } else if (state == 2) {
                intent.setClass(mContext, ClassroomDetailActivity.class);
            } else {
                return;
            }

            intent.putExtra("classroomId", recommendViewModel.getClassroomId());
            startActivity(intent);
        }
    }

    /**
     * Collects the topic list for the filter dialog. onNext casts the raw result to
     * TopicListResult.
     */
    private final class TopicListObserver extends BaseObserver {
        public TopicListObserver(Activity context) {
            super(context);
        }

        @Override
        public void onNext(Object data) {
            handleTopics((TopicListResult) data);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
        }

        public void handleTopics(TopicListResult data) {
            // The base onNext runs first, and the result is then converted to view models.
            super.onNext(data);
            if (data.data != null) {
                // A null data field leaves topics unchanged, so an empty list keeps the dialog
                // closed.
                topics = TopicViewModel.parseFromData(data.data);

                // Prepends a preselected "全部" entry with an empty id. For example, five topics
                // from the server produce a six-item list with this entry at index 0.
                TopicViewModel totalTopic = new TopicViewModel();
                totalTopic.setId("");
                totalTopic.setName("全部");
                totalTopic.setSelect(true);
                topics.add(0, totalTopic);
            }
        }
    }

    /**
     * Handles results for tab 0. On failure it stops the refresh and marks the list as ended.
     */
    private final class RecommendListObserver extends ResultCallback<RecommendListResult> {
        public RecommendListObserver(Activity context) {
            super(context);
        }

        @Override
        public void onFailure(Throwable t) {
            super.onFailure(t);
            getPtrLayout().refreshComplete();
            getRecyclerView().setEnd();
        }

        @Override
        public void onSuccess(RecommendListResult result) {
            super.onSuccess(result);
            // A response that arrives after the user has switched tabs is dropped, so it cannot
            // overwrite the rows of the tab now shown.
            if (binding.tabLayout.getSelectedTabPosition() != 0) {
                return;
            }
            getPtrLayout().refreshComplete();
            List<RecommendBean> data;
            if ((data = result.data) != null) {
                List<RecommendViewModel> models = RecommendViewModel.parseFromData(data);

                // An empty first page clears the rows, shows the empty view and hides the list. An
                // empty later page only marks the end, so the rows already loaded stay visible.
                if (models.size() == 0) {
                    if (pageIndex == 0) {
                        adapter.clear();
                        binding.emptyView.setVisibility(View.VISIBLE);
                        getPtrLayout().setVisibility(View.GONE);
                        getRecyclerView().setEmpty();
                    } else {
                        getRecyclerView().setEnd();
                    }
                } else {
                    if (pageIndex == 0) {
                        // The view type is read from each item, so one page can mix the answer,
                        // question and classroom layouts.
                        adapter.set(models, o -> ((RecommendViewModel) o).getType());
                    } else {
                        adapter.addAll(models, o -> ((RecommendViewModel) o).getType());
                    }
                    binding.emptyView.setVisibility(View.GONE);
                    getPtrLayout().setVisibility(View.VISIBLE);
                    // Puts the footer back into loading mode so the next page can be requested.
                    getRecyclerView().setLoading();
                }
            } else {
                // A null data field marks the end here, while the other observers call setEmpty in
                // this case.
                getRecyclerView().setEnd();
            }
        }
    }

    /**
     * Handles tab 1 with the same flow as the recommend observer. All rows use view type 4, and a
     * null data field calls setEmpty.
     */
    private final class AnswerListObserver extends ResultCallback<AnswerListResult> {
        public AnswerListObserver(Activity context) {
            super(context);
        }

        @Override
        public void onFailure(Throwable t) {
            super.onFailure(t);
            getPtrLayout().refreshComplete();
            getRecyclerView().setEnd();
        }

        @Override
        public void onSuccess(AnswerListResult result) {
            super.onSuccess(result);
            if (binding.tabLayout.getSelectedTabPosition() != 1) {
                return;
            }
            getPtrLayout().refreshComplete();
            if (result.data != null) {
                List<AnswerViewModel> models = AnswerViewModel.parseFromData(result.data);

                if (models.size() == 0) {
                    if (pageIndex == 0) {
                        adapter.clear();
                        binding.emptyView.setVisibility(View.VISIBLE);
                        getPtrLayout().setVisibility(View.GONE);
                        getRecyclerView().setEmpty();
                    } else {
                        getRecyclerView().setEnd();
                    }
                } else {
                    if (pageIndex == 0) {
                        adapter.set(models, 4);
                    } else {
                        adapter.addAll(models, 4);
                    }
                    binding.emptyView.setVisibility(View.GONE);
                    getPtrLayout().setVisibility(View.VISIBLE);
                    getRecyclerView().setLoading();
                }
            } else {
                getRecyclerView().setEmpty();
            }
        }
    }

    /**
     * Handles tab 3 (new questions), using view type 6. Unlike the two answer observers, a failure
     * calls setEmpty instead of setEnd.
     */
    private final class NewQuestionListObserver extends ResultCallback<QuestionListResult> {
        public NewQuestionListObserver(Activity context) {
            super(context);
        }

        @Override
        public void onFailure(Throwable t) {
            super.onFailure(t);
            getPtrLayout().refreshComplete();
            getRecyclerView().setEmpty();
        }

        @Override
        public void onSuccess(QuestionListResult result) {
            super.onSuccess(result);
            if (binding.tabLayout.getSelectedTabPosition() != 3) {
                return;
            }
            getPtrLayout().refreshComplete();
            if (result.data != null) {
                List<QuestionViewModel> models = QuestionViewModel.parseFromData(result.data);

                if (models.size() == 0) {
                    if (pageIndex == 0) {
                        adapter.clear();
                        binding.emptyView.setVisibility(View.VISIBLE);
                        getPtrLayout().setVisibility(View.GONE);
                        getRecyclerView().setEmpty();
                    } else {
                        getRecyclerView().setEnd();
                    }
                } else {
                    if (pageIndex == 0) {
                        adapter.set(models, 6);
                    } else {
                        adapter.addAll(models, 6);
                    }
                    binding.emptyView.setVisibility(View.GONE);
                    getPtrLayout().setVisibility(View.VISIBLE);
                    getRecyclerView().setLoading();
                }
            } else {
                getRecyclerView().setEmpty();
            }
        }
    }

    /**
     * Handles tab 2 (recommended questions), using view type 5. It follows the same rules as
     * NewQuestionListObserver, including setEmpty on failure and on null data.
     */
    private final class RecommendQuestionListObserver extends ResultCallback<QuestionListResult> {
        public RecommendQuestionListObserver(Activity context) {
            super(context);
        }

        @Override
        public void onFailure(Throwable t) {
            super.onFailure(t);
            getPtrLayout().refreshComplete();
            getRecyclerView().setEmpty();
        }

        @Override
        public void onSuccess(QuestionListResult result) {
            super.onSuccess(result);
            if (binding.tabLayout.getSelectedTabPosition() != 2) {
                return;
            }
            getPtrLayout().refreshComplete();
            if (result.data != null) {
                List<QuestionViewModel> models = QuestionViewModel.parseFromData(result.data);

                if (models.size() == 0) {
                    if (pageIndex == 0) {
                        adapter.clear();
                        binding.emptyView.setVisibility(View.VISIBLE);
                        getPtrLayout().setVisibility(View.GONE);
                        getRecyclerView().setEmpty();
                    } else {
                        getRecyclerView().setEnd();
                    }
                } else {
                    if (pageIndex == 0) {
                        adapter.set(models, 5);
                    } else {
                        adapter.addAll(models, 5);
                    }
                    binding.emptyView.setVisibility(View.GONE);
                    getPtrLayout().setVisibility(View.VISIBLE);
                    getRecyclerView().setLoading();
                }
            } else {
                getRecyclerView().setEmpty();
            }
        }
    }

}
