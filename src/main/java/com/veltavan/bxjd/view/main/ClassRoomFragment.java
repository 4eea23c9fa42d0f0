/*
 * Shows a tabbed, paged list of recommended answers, recommended questions and live, audio and
 * video classroom items, optionally filtered by a topic picked from a dialog. onCreateView
 * inflates the binding once, and initViews builds the five tabs while initRecycler wires the
 * adapter, pull-to-refresh and the first topic request. loadData picks a request from the selected
 * tab, passing the shared pageIndex and topicId, and disables the tabs. The matching subscriber
 * then replaces (page 0) or appends (later pages) adapter items, toggles the empty view and sets
 * the list footer state. It also re-enables the tabs. The initialized flag keeps tab selection
 * from loading data until initRecycler has finished.
 */
package com.veltavan.bxjd.view.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veltavan.bxjd.ActivityNavigator;
import com.veltavan.bxjd.R;
import com.veltavan.bxjd.binding.QuestionAnswerBinding;
import com.veltavan.bxjd.loadmore.RecyclerViewWithFooter;
import com.veltavan.bxjd.model.AnswerViewModel;
import com.veltavan.bxjd.model.ClassroomViewModel;
import com.veltavan.bxjd.model.QuestionViewModel;
import com.veltavan.bxjd.model.RecommendViewModel;
import com.veltavan.bxjd.model.TopicViewModel;
import com.veltavan.bxjd.network.BaseObserver;
import com.veltavan.bxjd.network.ResultCallback;
import com.veltavan.bxjd.network.bean.resultbean.RecommendBean;
import com.veltavan.bxjd.network.request.answer.AnswerListRequest;
import com.veltavan.bxjd.network.auth.answer.RecommendListRequest;
import com.veltavan.bxjd.network.request.classroom.ClassroomListRequest;
import com.veltavan.bxjd.network.request.question.QuestionListRequest;
import com.veltavan.bxjd.network.auth.topic.TopicListRequest;
import com.veltavan.bxjd.network.result.answer.AnswerListResult;
import com.veltavan.bxjd.network.result.answer.RecommendListResult;
import com.veltavan.bxjd.network.result.classroom.ClassroomListResult;
import com.veltavan.bxjd.network.result.question.QuestionListResult;
import com.veltavan.bxjd.network.result.topic.TopicListResult;
import com.veltavan.bxjd.ptr.PtrFrameLayout;
import com.veltavan.bxjd.ptr.header.MaterialHeader;
import com.veltavan.bxjd.videoplayer.VideoPlayActivity;
import com.veltavan.bxjd.view.base.BaseActivity;
import com.veltavan.bxjd.view.base.BasePageLazyFragment;
import com.veltavan.bxjd.view.insurance.classroom.ClassroomDetailActivity;
import com.veltavan.bxjd.view.widget.ProgressLayout;
import com.veltavan.bxjd.view.widget.ScreenDialog;
import com.utils.DensityUtils;
import com.utils.SpUtils;
import com.utils.StatusBarUtils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * 课堂（问答）
 */
public class ClassRoomFragment extends BasePageLazyFragment {

    /**
     * No arguments are put into the fragment; all state comes from the field initializers and the
     * lifecycle methods.
     */
    public static ClassRoomFragment newInstance() {
        ClassRoomFragment fragment = new ClassRoomFragment();
        return fragment;
    }

    /*主题分页数据请求*/
    private TopicListRequest topicRequest = new TopicListRequest();
    private RecommendListRequest answerRequest = new RecommendListRequest();
    /*回答分页数据请求*/
    private AnswerListRequest answerListRequest = new AnswerListRequest();
    /*推荐提问分页数据请求*/
    private QuestionListRequest recommendAnswerRequest = new QuestionListRequest();
    private QuestionListRequest recommendRequest = new QuestionListRequest();
    /*课程分页数据请求*/
    private ClassroomListRequest classroomRequest = new ClassroomListRequest();

    /*主题类型列表*/
    private List<TopicViewModel> topics = new ArrayList<>();
    /*当前选中主题*/
    private String topicId = "";
    /**
     * Paired with topicId by the topic picker and shown on the filter text after the dialog
     * closes; an empty topicId means no topic filter.
     */
    private String topicName = "";
    /*主题弹出选择框*/
    private ScreenDialog topicPicker;
    /*分页适配器*/
    private com.github.markzhai.recyclerview.MultiTypeAdapter adapter;

    /*初始化完成前为true，此时切换Tab不加载数据*/
    private boolean initialized = true;
    // Binding
    private QuestionAnswerBinding binding;
    /**
     * Set in onAttach and used as the context for subscribers, toasts, the topic dialog and
     * started activities.
     */
    private BaseActivity activity;
    private LinearLayoutManager layoutManager;

    // Subscriber
    private RecommendListSubscriber recommendListSubscriber;
    /**
     * Built once in initRecycler and reused for every page of tab 0, unlike the classroom
     * subscriber, which is created anew for each request.
     */
    private AnswerListSubscriber answerListSubscriber;
    /**
     * Reused for every page of tab 1, the recommended-question tab.
     */
    private RecommendQuestionSubscriber recommendQuestionSubscriber;
    private QuestionListSubscriber questionListSubscriber;

    // Constants
    public static final int typeClassroomVideo = 1;
    public static final int typeClassroomAudio = 2;
    public static final int typeClassroomLive = 3;

    /**
     * View-type keys registered with the adapter in initRecycler; the classroom keys 1 to 3 above
     * equal the request type strings loadData sends for the video, audio and live tabs.
     */
    public static final int typeRecommendAnswer = 4;
    public static final int typeRecommendQuestion = 5;
    public static final int typeRecommendClassroom = 6;
    public static final int typeAnswer = 7;
    public static final int typeQuestionRecommend = 8;
    public static final int typeQuestionNew = 9;

    /**
     * Overwritten before each classroom request: "3" for tab 2, "2" for tab 3 and "1" for tab 4.
     */
    private String requestType = "1";

    @Override
    public void onAttach(Context context) {
        // The cast throws ClassCastException unless the host activity is a BaseActivity; the field
        // is stored before super.onAttach runs.
        this.activity = (BaseActivity) context;
        super.onAttach(context);
    }

    @Override
    protected PtrFrameLayout getPtrLayout() {
        // Valid only after onCreateView has inflated the binding; before that, binding is null and
        // this call would throw.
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
        // Tabs stay disabled until the matching subscriber's success or failure callback turns
        // them back on, so switching tabs mid-request is blocked.
        setTabsClickable(false);
        // Positions follow the add order in initViews: 0 recommended answers, 1 recommended
        // questions, then live, audio and video.
        switch (binding.tabLayout.getSelectedTabPosition()) {
            case 0:
                // pageIndex is sent as a string; with pageIndex 0 and no topic, this asks for the
                // first unfiltered page.
                answerListRequest.setParams(topicId, String.valueOf(pageIndex));
                answerListRequest.execute(answerListSubscriber);
                break;
            case 1:
                recommendAnswerRequest.setFilter(String.valueOf(pageIndex), topicId);
                recommendAnswerRequest.execute(recommendQuestionSubscriber);
                break;
            case 2:
                // All three classroom tabs share one request object and differ only in the type
                // string, for example "3" for live here.
                requestType = "3";
                classroomRequest.setParams(requestType, String.valueOf(pageIndex), topicId);
                classroomRequest.execute(new ClassroomListSubscriber(activity));
                break;
            case 3:
                requestType = "2";
                classroomRequest.setParams(requestType, String.valueOf(pageIndex), topicId);
                classroomRequest.execute(new ClassroomListSubscriber(activity));
                break;
            case 4:
                requestType = "1";
                classroomRequest.setParams(requestType, String.valueOf(pageIndex), topicId);
                classroomRequest.execute(new ClassroomListSubscriber(activity));
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The inflated view is kept across calls, so initViews and initRecycler, which add tabs
        // and build the adapter, run only once per fragment instance.
        if (contentView == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.activity_question_answer, container, false);
            contentView = binding.getRoot();
            initViews();
            initRecycler();
        } else {
            // A reused view may still be attached to its old container, and a view can have only
            // one parent, so it is detached before being returned again.
            ViewGroup parent = (ViewGroup) contentView.getParent();
            if (parent != null) {
                parent.removeView(contentView);
            }
        }
        binding.titleBar.setVisibility(View.GONE);
        // Every view creation restarts from page 0, which makes the subscriber replace the list
        // instead of appending to it.
        pageIndex = 0;
        getPtrLayout().autoRefresh();
        adapter.clear();
        loadData();
        return contentView;
    }

    /*初始化Tabs*/
    private void initViews() {
        /*筛选*/
        binding.screenText.setOnClickListener(this::onScreenClick);
        /*筛选*/
        binding.screenButton.setOnClickListener(this::onFilterClick);
        //====== 设置Tab标签字色并添加Tab ======
        binding.tabLayout.setTabTextColors(ContextCompat.getColor(activity, R.color.textColorForm),
                ContextCompat.getColor(activity, R.color.colorGreen1));

        binding.tabLayout.setSelectedTabIndicatorHeight(6); //设置Tab指示器高度
        binding.tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(activity, R.color.colorGreen1)); //设置Tab指示器颜色
        // While initViews runs, initialized is still true, so adding a tab with selection does not
        // trigger a load; loads start only after initRecycler clears the flag.
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (!initialized) {
                    // Resetting to page 0 and clearing the adapter makes the new tab start from an
                    // empty list filled by its first page.
                    pageIndex = 0;
                    getPtrLayout().autoRefresh();
                    adapter.clear();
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
        binding.tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE); //设置Tab为可滚动模式
        binding.tabLayout.setTabGravity(TabLayout.GRAVITY_CENTER); //设置Tab居中
        // With no stored access token, the recommended-answer tab is preselected.
        if (TextUtils.isEmpty(SpUtils.getString("access_token", "", "account"))) {
            binding.tabLayout.addTab(binding.tabLayout.newTab().setText(getString(R.string.recommend_answer)), true);
            binding.tabLayout.addTab(binding.tabLayout.newTab().setText(getString(R.string.recommend_question)));
        } else if (SpUtils.getBoolean("certification", false, "account")) {
            binding.tabLayout.addTab(binding.tabLayout.newTab().setText(getString(R.string.recommend_answer)));
            binding.tabLayout.addTab(binding.tabLayout.newTab().setText(getString(R.string.recommend_question)), true);
        } else {
            binding.tabLayout.addTab(binding.tabLayout.newTab().setText(getString(R.string.recommend_answer)), true);
            binding.tabLayout.addTab(binding.tabLayout.newTab().setText(getString(R.string.recommend_question)));
        }
        // Classroom tabs are added after the two question tabs, giving them positions 2, 3 and 4
        // in loadData.
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText(getString(R.string.live)));
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText(getString(R.string.audio)));
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText(getString(R.string.video)));
        //====== 设置Tab间隔 ======
        binding.tabLayout.post(() -> {
            // Runs after the tab layout has been laid out and reads the private fields mTabStrip
            // and mTextView by reflection; if either field is absent, the exception is printed and
            // tabs keep their default spacing.
            try {
                //拿到tabLayout的mTabStrip属性
                Field mTabStripField = binding.tabLayout.getClass().getDeclaredField("mTabStrip");
                mTabStripField.setAccessible(true);

                LinearLayout mTabStrip = (LinearLayout) mTabStripField.get(binding.tabLayout);

                // Each tab gets 13 dp on both sides, so adjacent tab texts end up 26 dp apart.
                int margin = DensityUtils.dp2px(activity, 13.0F);

                for (int i = 0; i < mTabStrip.getChildCount(); i++) {
                    View tabView = mTabStrip.getChildAt(i);

                    //拿到tabView的mTextView属性
                    Field mTextViewField = tabView.getClass().getDeclaredField("mTextView");
                    mTextViewField.setAccessible(true);

                    TextView mTextView = (TextView) mTextViewField.get(tabView);

                    // Default tab padding is removed so that the width set below equals the text
                    // width.
                    tabView.setPadding(0, 0, 0, 0);

                    //测量mTextView的宽度，使tab宽度与文字宽度一致
                    int width = mTextView.getWidth();
                    // A text view not yet laid out reports width 0, so it is measured with
                    // unspecified specs (0) to get its natural width.
                    if (width == 0) {
                        mTextView.measure(0, 0);
                        width = mTextView.getMeasuredWidth();
                    }

                    //设置tab左右间距
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                    // The tab is narrowed to its text width, so the indicator spans only the text.
                    params.width = width;
                    params.leftMargin = margin;
                    params.rightMargin = margin;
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

    /*筛选*/
    final void onScreenClick(View view) {
        // Both the filter text and the filter button open the same topic picker.
        showTopicPicker();
    }

    /*筛选*/
    final void onFilterClick(View view) {
        showTopicPicker();
    }

    /*设置Tab是否可点击，请求期间禁用*/
    private void setTabsClickable(boolean clickable) {
        // The tab layout's first child is its internal strip, whose children are the individual
        // tab views.
        LinearLayout tabView = (LinearLayout) binding.tabLayout.getChildAt(0);
        for (int i = 0; i < tabView.getChildCount(); i++) {
            View tabItem = tabView.getChildAt(i);
            if (null != tabItem) {
                tabItem.setClickable(clickable);
            }
        }
    }

    /*初始化列表与下拉刷新*/
    private void initRecycler() {
        // One adapter serves all tabs; each subscriber supplies a view type per item, and that
        // type picks one of the layouts registered below.
        adapter = new com.github.markzhai.recyclerview.MultiTypeAdapter(getActivity());
        adapter.addViewTypeToLayoutMap(typeRecommendAnswer, R.layout.item_recommend_answer);
        adapter.addViewTypeToLayoutMap(typeRecommendQuestion, R.layout.item_recommend_question);
        adapter.addViewTypeToLayoutMap(typeRecommendClassroom, R.layout.item_recommend_classroom);
        adapter.addViewTypeToLayoutMap(typeAnswer, R.layout.item_answer_recommend);
        adapter.addViewTypeToLayoutMap(typeQuestionRecommend, R.layout.item_question_recommend);
        adapter.addViewTypeToLayoutMap(typeQuestionNew, R.layout.item_question_new);
        adapter.addViewTypeToLayoutMap(typeClassroomVideo, R.layout.item_classroom_video);
        adapter.addViewTypeToLayoutMap(typeClassroomAudio, R.layout.item_classroom_audio);
        adapter.addViewTypeToLayoutMap(typeClassroomLive, R.layout.item_classroom_live);
        // The presenter gives item layouts access to the click and toast handlers in
        // ItemEventHandler.
        adapter.setPresenter(new ItemEventHandler());
        //=== RecyclerView 响应下拉刷新事件 ===
        MaterialHeader header = new MaterialHeader(activity);
        getPtrLayout().setHeaderView(header);
        getPtrLayout().addPtrUIHandler(header);
        getPtrLayout().setPtrHandler(ptrHandler);
        getPtrLayout().setPinContent(true);
        // While refreshing, the header stays 60 dp open, converted to pixels for the device.
        getPtrLayout().setOffsetToKeepHeaderWhileLoading(DensityUtils.dp2px(activity, 60.0F));
        getRecyclerView().initLayout();
        getRecyclerView().setAdapter(adapter);
        //=== RecyclerView 响应上拉加载事件 ===
        getRecyclerView().setOnLoadMoreListener(loadMoreListener);
        //=== 加载主题列表 ===
        topicRequest.setTopicId(String.valueOf(pageIndex));
        topicRequest.execute(new TopicListSubscriber(activity));
        // These subscribers must exist before the first loadData call in onCreateView, which runs
        // right after this method.
        recommendListSubscriber = new RecommendListSubscriber(activity);
        answerListSubscriber = new AnswerListSubscriber(activity);
        recommendQuestionSubscriber = new RecommendQuestionSubscriber(activity);
        questionListSubscriber = new QuestionListSubscriber(activity);

        // From here on, tab selections reload data.
        initialized = false;
    }

    /*主题筛选*/
    private void showTopicPicker() {
        // The dialog is created once, and only after topics have loaded; later topic updates do
        // not reach an existing dialog.
        if (null == topicPicker && topics.size() != 0) {
            topicPicker = new ScreenDialog(activity, topics);
            topicPicker.setOnTopicSelectListener((TopicViewModel model) -> {
                topicId = model.getId();
                topicName = model.getName();
                topicPicker.dismiss();
                // Page 0 makes the subscriber replace the current items with the filtered result
                // rather than append to them.
                pageIndex = 0;
                loadData();
            });
            topicPicker.setOnDismissListener(() -> {
                // Choosing the "全部" entry sets an empty topicId, which restores the default filter
                // label and unselected state.
                if (TextUtils.isEmpty(topicId)) {
                    binding.screenText.setText(getString(R.string.screen));
                    binding.setScreenSelected(false);
                } else {
                    binding.screenText.setText(topicName);
                    binding.setScreenSelected(true);
                }
            });
        }
        /*主题列表尚未加载时无法弹出*/
        if (null == topicPicker) {
            return;
        }
        topicPicker.show(binding.tabLayout);
        // The filter stays highlighted while the dialog is open; the dismiss listener sets the
        // final state.
        binding.setScreenSelected(true);
    }

    // Subscriber
    /*主题列表*/
    private final class TopicListSubscriber extends BaseObserver {
        @Override
        public void onNext(Object o) {
            // The result is cast without a check, so any other emission type would throw
            // ClassCastException.
            TopicListResult topiclistresult = (TopicListResult) o;
            loadTopics(topiclistresult);
        }

        public TopicListSubscriber(Activity context) {
            super(context);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
        }

        public void loadTopics(TopicListResult data) {
            // The base observer's onNext handling runs before the topics are parsed.
            super.onNext(data);
            if (data.data != null) {
                topics = TopicViewModel.parseFromData(data.data);
                TopicViewModel model = new TopicViewModel();
                // A leading "全部" entry with an empty id is inserted and marked selected, so
                // picking it clears the topic filter.
                model.setId("");
                model.setName("全部");
                model.setSelect(true);
                topics.add(0, model);
            }
        }
    }

    /*推荐分页列表*/
    private final class RecommendListSubscriber extends ResultCallback<RecommendListResult> {


        public RecommendListSubscriber(Activity context) {
            super(context);
        }

        @Override
        public void onFailure(Throwable e) {
            // On failure, the footer is marked as ended so load-more stops, and the tabs are
            // re-enabled.
            super.onFailure(e);
            getPtrLayout().refreshComplete();
            getRecyclerView().setEnd();
            setTabsClickable(true);
        }

        @Override
        public void onSuccess(RecommendListResult data) {
            super.onSuccess(data);
            setTabsClickable(true);
            getPtrLayout().refreshComplete();
            List<RecommendBean> datas = data.data;
            if (datas != null) {
                List list = RecommendViewModel.parseFromData(datas);
                // An empty first page shows the empty view and hides the list; an empty later page
                // only marks the end of paging.
                if (list.size() == 0) {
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
                        // Each item's own getType() picks its layout, so one page can mix answer,
                        // question and classroom cards.
                        adapter.set(list, o -> ((RecommendViewModel) o).getType());
                    } else {
                        adapter.addAll(list, o -> ((RecommendViewModel) o).getType());
                    }
                    binding.emptyView.setVisibility(View.GONE);
                    getPtrLayout().setVisibility(View.VISIBLE);
                    // A non-empty page leaves the footer in loading state, so scrolling can
                    // request the next page.
                    getRecyclerView().setLoading();
                }
            } else {
                // A null payload ends paging without touching the current items.
                getRecyclerView().setEnd();
            }
        }

    }

    /*回答分页列表*/
    private final class AnswerListSubscriber extends ResultCallback<AnswerListResult> {

        public AnswerListSubscriber(Activity context) {
            super(context);
        }

        @Override
        public void onFailure(Throwable e) {
            super.onFailure(e);
            getPtrLayout().refreshComplete();
            // Unlike the question subscribers, a failure here marks the list as ended rather than
            // empty.
            getRecyclerView().setEnd();
            setTabsClickable(true);
        }

        @Override
        public void onSuccess(AnswerListResult data) {
            super.onSuccess(data);
            setTabsClickable(true);
            getPtrLayout().refreshComplete();
            if (data.data != null) {
                List<AnswerViewModel> list = AnswerViewModel.parseFromData(data.data);
                if (list.size() == 0) {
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
                        // Every answer item uses the single typeAnswer layout.
                        adapter.set(list, typeAnswer);
                    } else {
                        adapter.addAll(list, typeAnswer);
                    }
                    binding.emptyView.setVisibility(View.GONE);
                    getPtrLayout().setVisibility(View.VISIBLE);
                    getRecyclerView().setLoading();
                }
            } else {
                // A null payload shows the empty footer state but keeps any current items and the
                // empty view unchanged.
                getRecyclerView().setEmpty();
            }
        }
    }

    /*问题推荐列表*/
    private final class RecommendQuestionSubscriber extends ResultCallback<QuestionListResult> {

        public RecommendQuestionSubscriber(Activity context) {
            super(context);
        }

        @Override
        public void onFailure(Throwable e) {
            super.onFailure(e);
            getPtrLayout().refreshComplete();
            // A failure shows the empty footer state and re-enables the tabs.
            getRecyclerView().setEmpty();
            setTabsClickable(true);
        }

        @Override
        public void onSuccess(QuestionListResult data) {
            super.onSuccess(data);
            setTabsClickable(true);
            getPtrLayout().refreshComplete();
            if (data.data != null) {
                List<QuestionViewModel> list = QuestionViewModel.parseFromData(data.data);
                if (list.size() == 0) {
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
                        // Recommended questions all use the item_question_recommend layout.
                        adapter.set(list, typeQuestionRecommend);
                    } else {
                        adapter.addAll(list, typeQuestionRecommend);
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

    /*问题新问列表*/
    private final class QuestionListSubscriber extends ResultCallback<QuestionListResult> {

        public QuestionListSubscriber(Activity context) {
            super(context);
        }

        @Override
        public void onFailure(Throwable e) {
            super.onFailure(e);
            getPtrLayout().refreshComplete();
            getRecyclerView().setEmpty();
            setTabsClickable(true);
        }

        @Override
        public void onSuccess(QuestionListResult data) {
            super.onSuccess(data);
            setTabsClickable(true);
            getPtrLayout().refreshComplete();
            if (data.data != null) {
                List<QuestionViewModel> list = QuestionViewModel.parseFromData(data.data);
                if (list.size() == 0) {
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
                        // New questions all use the item_question_new layout.
                        adapter.set(list, typeQuestionNew);
                    } else {
                        adapter.addAll(list, typeQuestionNew);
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
     * Handles the live, audio and video tabs; loadData creates a new instance for each request.
     */
    private final class ClassroomListSubscriber extends BaseObserver {
        @Override
        public void onNext(Object o) {
            ClassroomListResult data = (ClassroomListResult) o;
            showClassrooms(data);
        }

        public ClassroomListSubscriber(Activity activity) {
            super(activity);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            // On error, only the refresh indicator and tabs are reset; the footer state is left
            // unchanged.
            getPtrLayout().refreshComplete();
            setTabsClickable(true);
        }

        public void showClassrooms(ClassroomListResult data) {
            super.onNext(data);
            setTabsClickable(true);
            // Unlike the other subscribers, the list container is made visible up front and stays
            // visible even when the first page is empty.
            getPtrLayout().setVisibility(View.VISIBLE);
            getPtrLayout().refreshComplete();
            if (data.data != null) {
                List list = ClassroomViewModel.parseFromData(data.data);
                if (list.size() == 0) {
                    if (pageIndex == 0) {
                        adapter.clear();
                        binding.emptyView.setVisibility(View.VISIBLE);
                        getRecyclerView().setEmpty();
                    } else {
                        getRecyclerView().setEnd();
                    }
                } else {
                    if (pageIndex == 0) {
                        // Each classroom item's getState() serves as its view type, so it must
                        // equal one of the classroom keys 1 to 3 registered in initRecycler.
                        adapter.set(list, o -> ((ClassroomViewModel) o).getState());
                    } else {
                        adapter.addAll(list, o -> ((ClassroomViewModel) o).getState());
                    }
                    binding.emptyView.setVisibility(View.GONE);
                    getRecyclerView().setLoading();
                }
            } else {
                getRecyclerView().setEmpty();
            }
        }
    }

    /**
     * Public because the adapter calls it as the presenter from item layouts; every handler uses
     * the attached activity.
     */
    public class ItemEventHandler implements com.github.markzhai.recyclerview.BaseViewAdapter.Presenter {

        public void showErrorToast(boolean isError, String msg) {
            // A toast appears only when isError is true; otherwise the message is dropped.
            if (isError)
                ActivityNavigator.showToast(activity, msg);
        }

        public void showToast(String msg) {
            ActivityNavigator.showToast(activity, msg);
        }

        public void showAlert(String msg) {
            ActivityNavigator.showAlert(activity, msg);
        }

        public void onRecommendClick(RecommendViewModel model) {
            Intent intent = new Intent();
            // States 1 and 3 open the video player and state 2 opens the classroom detail page;
            // any other state returns before an activity starts.
            switch (model.getState()) {
                case 1:
                case 3:
                    intent.setClass(activity, VideoPlayActivity.class);
                    break;
                case 2:
                    intent.setClass(activity, ClassroomDetailActivity.class);
                    break;
                default:
                    return;
            }
            // Both target activities receive the item's classroom id under the "classroomId"
            // extra.
            intent.putExtra("classroomId", model.getClassroomId());
            startActivity(intent);
        }

        public void onClassroomClick(ClassroomViewModel model) {
            // Classroom taps go to ActivityNavigator.openClassroom, which decides where to go.
            ActivityNavigator.openClassroom(activity, model);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Every request object is unsubscribed, including those loadData never executes, so no
        // pending result reaches this fragment after destruction.
        topicRequest.unsubscribe();
        answerRequest.unsubscribe();
        answerListRequest.unsubscribe();
        recommendAnswerRequest.unsubscribe();
        recommendRequest.unsubscribe();
        classroomRequest.unsubscribe();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint can arrive before onAttach or before the adapter exists, so the status bar
        // color changes only once both are set and the page is visible.
        if (null != activity && null != adapter && isVisibleToUser) {
            StatusBarUtils.setStatusBarColor(activity, android.R.color.black);
        }
    }
}
