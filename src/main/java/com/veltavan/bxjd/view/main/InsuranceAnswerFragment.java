/*
 * Shows a paged recommendation feed below fixed header rows. A page-0 load runs a chain:
 * ClassroomCallback stores the top classroom, loadTopics fetches the topic tabs only while none
 * are held, and loadRecommendList then fetches the page for the current topicId. A failure at any
 * step still moves on to the next step. RecommendListCallback rebuilds the header rows when page 0
 * arrives, appends the parsed items, and tells the footer whether more pages follow. A topic
 * change restarts at page 0 through refreshCategory, and the three reused requests are disposed in
 * onDestroy.
 */
package com.veltavan.bxjd.view.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.github.markzhai.recyclerview.BaseViewAdapter;
import com.veltavan.bxjd.ActivityNavigator;
import com.veltavan.bxjd.R;
import com.veltavan.bxjd.binding.FragmentInsuranceAnswerBinding;
import com.veltavan.bxjd.image.ImageLoader;
import com.veltavan.bxjd.loadmore.RecyclerViewWithFooter;
import com.veltavan.bxjd.model.ClassroomViewModel;
import com.veltavan.bxjd.model.RecommendViewModel;
import com.veltavan.bxjd.model.TopicViewModel;
import com.veltavan.bxjd.network.ActivityErrorObserver;
import com.veltavan.bxjd.network.ActivityErrorSubscriber;
import com.veltavan.bxjd.network.auth.answer.RecommendListRequest;
import com.veltavan.bxjd.network.auth.classroom.ClassroomHomeRequest;
import com.veltavan.bxjd.network.auth.topic.TopicListRequest;
import com.veltavan.bxjd.network.result.answer.RecommendListResult;
import com.veltavan.bxjd.network.result.classroom.ClassroomResult;
import com.veltavan.bxjd.network.result.topic.TopicListResult;
import com.veltavan.bxjd.ptr.PtrFrameLayout;
import com.veltavan.bxjd.ptr.header.MaterialHeader;
import com.veltavan.bxjd.videoplayer.VideoPlayActivity;
import com.veltavan.bxjd.view.base.BaseActivity;
import com.veltavan.bxjd.view.base.BasePageLazyFragment;
import com.veltavan.bxjd.view.consultant.ConsultantMainActivity;
import com.veltavan.bxjd.view.insurance.answer.AnswerDetailActivity;
import com.veltavan.bxjd.view.insurance.classroom.ClassroomDetailActivity;
import com.veltavan.bxjd.view.insurance.question.QuestionDetailActivity;
import com.veltavan.bxjd.view.widget.ProgressLayout;
import com.utils.DensityUtils;
import com.utils.SpUtils;
import com.utils.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 保答：置顶课堂、话题标签和按话题分页的推荐（回答、问题、课堂）
 */
public class InsuranceAnswerFragment extends BasePageLazyFragment {

    /**
     * View types: 1-3 are the RecommendViewModel types, 4 is TopicTabAdapter's tab row, 5 the
     * top classroom.
     */
    public static final int TYPE_TOP = 5;
    public static final int TYPE_RECOMMEND_ANSWER = 1;
    public static final int TYPE_RECOMMEND_QUESTION = 2;
    public static final int TYPE_RECOMMEND_CLASSROOM = 3;
    public static final int TYPE_TOPIC = 4;

    private FragmentInsuranceAnswerBinding binding;
    private TopicTabAdapter adapter;
    private BaseActivity activity;

    /**
     * Each request object is reused for every load, so its parameters are set just before each
     * subscribe.
     */
    private TopicListRequest topicListRequest = new TopicListRequest();
    private ClassroomHomeRequest classroomHomeRequest = new ClassroomHomeRequest();
    private RecommendListRequest recommendListRequest = new RecommendListRequest();
    /**
     * This is built in onCreate because its constructor needs activity, which onAttach has already
     * set.
     */
    private RecommendListCallback recommendListCallback;

    private ClassroomViewModel topClassroom;
    /**
     * This holds the tabs once they are fetched. A non-empty list makes later page-0 loads skip
     * the topic request.
     */
    private List<TopicViewModel> topics = new ArrayList<>();
    /** "" is the "全部" tab: no topic filter. */
    private String topicId = "";

    public static InsuranceAnswerFragment newInstance() {
        return new InsuranceAnswerFragment();
    }

    @Override protected PtrFrameLayout getPtrLayout() {
        return binding.ptrFrameLayout;
    }

    @Override protected RecyclerViewWithFooter getRecyclerView() {
        return binding.rvInsuranceAnswer;
    }

    @Override protected ProgressLayout getProgressLayout() {
        // There is no progress layout here. The loading gif in binding.ivLoading covers the first
        // load instead.
        return null;
    }

    /**
     * Page 0 reloads the top classroom and the topics, then the list; later pages fetch the list
     * alone.
     */
    @Override protected void loadData() {
        if (pageIndex == 0) {
            classroomHomeRequest.subscribe(new ClassroomCallback(activity));
        } else {
            loadRecommendList();
        }
    }

    private void loadRecommendList() {
        // Sends the page number as text together with the topic filter. For example, page 2 of a
        // topic with id 7 sends "2" and "7".
        recommendListRequest.setRecommendParams(String.valueOf(pageIndex), topicId);
        // One callback instance serves every page. It reads pageIndex only when the answer
        // returns, to decide whether to rebuild the header rows.
        recommendListRequest.subscribeWithCallback(recommendListCallback);
    }

    /**
     * A topic tab was chosen: the list starts again from page 0 of that topic (a page of the old
     * topic still under way is dropped); the footer asks for no page of the old topic meanwhile,
     * and page 0's answer sets it again.
     */
    void refreshCategory(String topicId) {
        this.topicId = topicId;
        pageIndex = 0;
        getRecyclerView().setEnd();
        recommendListRequest.dispose();
        loadRecommendList();
    }

    void onMessageClick(View view) {
        // A missing or empty stored access token counts as not logged in, so the login choice
        // opens instead of the message list.
        if (TextUtils.isEmpty(SpUtils.getString("access_token", "", "account"))) {
            ActivityNavigator.startLoginSelectActivity(activity);
        } else {
            ActivityNavigator.startMessageListActivity(getContext());
        }
    }

    void onQuestionClick(View view) {
        // This uses the same login gate as onMessageClick before starting the question select
        // screen.
        if (TextUtils.isEmpty(SpUtils.getString("access_token", "", "account"))) {
            ActivityNavigator.startLoginSelectActivity(activity);
        } else {
            ActivityNavigator.startQuestionSelectActivity(getContext());
        }
    }

    @Override public void onAttach(Context context) {
        // The cast requires the host activity to be a BaseActivity. The stored activity feeds the
        // callbacks and the login navigation.
        activity = (BaseActivity) context;
        super.onAttach(context);
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        recommendListCallback = new RecommendListCallback(activity);
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // contentView survives across onCreateView calls. The first call inflates and configures
        // everything, and later calls return the same view.
        if (contentView == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_insurance_answer, container, false);
            contentView = binding.getRoot();
            binding.headView.setTitle(R.string.insurance_answer, 0, 0);
            binding.headView.setLeftButton(R.drawable.answer_message, InsuranceAnswerFirstButtonClickListener.create(this));
            binding.headView.setRightButton(R.drawable.btn_question_icon, InsuranceAnswerSecondButtonClickListener.create(this));

            adapter = new TopicTabAdapter(getContext());
            adapter.addViewTypeToLayoutMap(TYPE_TOP, R.layout.item_insurance_answer_top);
            adapter.addViewTypeToLayoutMap(TYPE_TOPIC, R.layout.item_insurance_answer_topic);
            adapter.addViewTypeToLayoutMap(TYPE_RECOMMEND_ANSWER, R.layout.item_recommend_answer);
            adapter.addViewTypeToLayoutMap(TYPE_RECOMMEND_QUESTION, R.layout.item_recommend_question);
            adapter.addViewTypeToLayoutMap(TYPE_RECOMMEND_CLASSROOM, R.layout.item_recommend_classroom);
            // ItemClickHandler is the presenter that the row layouts call when a row is clicked.
            adapter.setPresenter(new ItemClickHandler());
            adapter.setTopicSelectedListener(InsuranceAnswerCallback.create(this));

            MaterialHeader header = new MaterialHeader(getContext());
            getPtrLayout().setHeaderView(header);
            getPtrLayout().setPinContent(true);
            getPtrLayout().setKeepHeaderWhenRefresh(true);
            // The header is kept 60dp tall while refreshing, converted to pixels for the screen
            // density.
            getPtrLayout().setOffsetToKeepHeaderWhileLoading(DensityUtils.dp2px(getContext(), 60.0F));
            getRecyclerView().setupLoadMore();
            getRecyclerView().setAdapter(adapter);
            ImageLoader.load(getContext(), R.drawable.loading_gif, binding.ivLoading);
            // Until the first list answer or error arrives, the gif is shown and the list hidden.
            // showList in RecommendListCallback swaps them.
            binding.ivLoading.setVisibility(View.VISIBLE);
            getPtrLayout().setVisibility(View.GONE);
        } else {
            // A reused view may still be attached to its old parent. It must be detached first, or
            // Android refuses to add a child that already has a parent.
            ViewGroup parent = (ViewGroup) contentView.getParent();
            if (parent != null) {
                parent.removeView(contentView);
            }
        }
        return contentView;
    }

    @Override public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // adapter is null until the view is first created, so the status bar is recolored only
        // once there are both an activity and a view.
        if (isVisibleToUser && activity != null && adapter != null) {
            StatusBarUtils.setStatusBarColor(activity, android.R.color.black);
        }
    }

    @Override public void onDestroy() {
        super.onDestroy();
        // The requests are disposed here rather than per view, matching the view and binding that
        // are kept across onCreateView calls.
        topicListRequest.dispose();
        classroomHomeRequest.dispose();
        recommendListRequest.dispose();
    }

    /**
     * Puts the fixed rows (top classroom, topic tabs) back in front of the first page.
     */
    private void showHeaderRows() {
        // clear drops every row, including earlier pages' items, so page 0 rebuilds the list from
        // scratch.
        adapter.clear();
        if (topClassroom != null) {
            adapter.add(topClassroom, TYPE_TOP);
        }
        if (topics.size() > 0) {
            // The whole topic list goes in as a single TYPE_TOPIC row, which holds the tab strip.
            adapter.add(topics, TYPE_TOPIC);
        }
    }

    private void openClassroom(int state, String classroomId) {
        Intent intent = new Intent();
        // 1 video, 2 audio, 3 live replay
        if (state == 1 || state == 3) {
            // Video and live replay both play in VideoPlayActivity. Any other state starts
            // nothing.
            intent.setClass(getContext(), VideoPlayActivity.class);
        } else if (state == 2) {
            intent.setClass(getContext(), ClassroomDetailActivity.class);
        } else {
            return;
        }
        intent.putExtra("classroomId", classroomId);
        startActivity(intent);
    }

    private final class ClassroomCallback extends ActivityErrorObserver {
        ClassroomCallback(Activity activity) {
            super(activity);
        }

        @Override public void onNext(Object o) {
            super.onNext(o);
            ClassroomResult result = (ClassroomResult) o;
            // A response without data leaves topClassroom null, so showHeaderRows omits the top
            // row.
            topClassroom = result.data == null ? null : ClassroomViewModel.parseFromData(result.data);
            loadTopics();
        }

        @Override public void onError(Throwable e) {
            // Without the top classroom the topics and the list still load.
            topClassroom = null;
            loadTopics();
        }
    }

    private void loadTopics() {
        // Once topics are held, a refresh goes straight to the list without asking for topics
        // again.
        if (topics.size() > 0) {
            loadRecommendList();
            return;
        }
        topicListRequest.setTopicId("0");
        topicListRequest.subscribe(new TopicCallback(activity));
    }

    private final class TopicCallback extends ActivityErrorObserver {
        TopicCallback(Activity activity) {
            super(activity);
        }

        @Override public void onNext(Object o) {
            super.onNext(o);
            TopicListResult result = (TopicListResult) o;
            if (result.data != null && result.data.size() > 0) {
                List<TopicViewModel> list = TopicViewModel.parseFromData(result.data);
                // The added first tab uses the same no-filter id as topicId's initial value.
                TopicViewModel all = new TopicViewModel();
                all.setId("");
                all.setName(getString(R.string.all));
                list.add(0, all);
                // topics is replaced only when at least one topic came back. An empty answer keeps
                // it empty, so the next page-0 load asks again.
                topics = list;
                // Adding the first tab selects it; that selection is not a user choice.
                adapter.setIgnoreTabSelection(true);
                adapter.setTopics(topics);
            }
            // The list loads whether or not topics arrived.
            loadRecommendList();
        }

        @Override public void onError(Throwable e) {
            loadRecommendList();
        }
    }

    final class RecommendListCallback extends ActivityErrorSubscriber<RecommendListResult> {
        RecommendListCallback(Activity activity) {
            super(activity);
        }

        @Override public void onError2(Throwable e) {
            super.onError2(e);
            // On error the gif gives way to the list, and the footer shows its load-more error
            // state.
            showList();
            getRecyclerView().loadMoreError();
        }

        @Override public void onNext2(RecommendListResult result) {
            super.onNext2(result);
            // Only a page-0 answer rebuilds the header rows, just before its items. This drops all
            // earlier pages on a refresh or topic change.
            if (pageIndex == 0) {
                showHeaderRows();
            }
            showList();
            List<RecommendViewModel> list = RecommendViewModel.parseFromData(result.data);
            // An empty page ends paging. For example, page 3 returning no items marks the footer
            // as ended.
            if (list.size() == 0) {
                getRecyclerView().loadMoreEnd();
            } else {
                // Items are appended after the existing rows, and loadMoreComplete lets the footer
                // ask for the next page.
                adapter.addAll(list, RecommendViewTypeResolver.create());
                getRecyclerView().loadMoreComplete();
            }
        }

        private void showList() {
            getPtrLayout().refreshComplete();
            getPtrLayout().setVisibility(View.VISIBLE);
            binding.ivLoading.setVisibility(View.GONE);
        }
    }

    /**
     * Click handlers bound from the top, answer, question and classroom rows.
     */
    public class ItemClickHandler implements BaseViewAdapter.Presenter {

        public void onClassroomItemClick(ClassroomViewModel item) {
            // A null item is ignored.
            if (item != null) {
                openClassroom(item.getState(), item.getId());
            }
        }

        /** 消息中心 */
        public void onPrimaryActionClick() {
            onMessageClick(null);
        }

        /** 我要提问 */
        public void onSecondaryActionClick() {
            onQuestionClick(null);
        }

        public void onRecommendItemClick(RecommendViewModel item) {
            // Only certified users have a profile page; consultantId is left out for oneself.
            if (item.isCertification()) {
                Intent intent = new Intent(getContext(), ConsultantMainActivity.class);
                // The consultant id is left out when the row's user id equals the stored userId.
                if (!item.getUserId().equals(SpUtils.getString("userId", "", "account"))) {
                    intent.putExtra("consultantId", item.getUserId());
                }
                startActivity(intent);
            }
        }

        public void onAnswerClick(RecommendViewModel item) {
            Intent intent = new Intent(getContext(), AnswerDetailActivity.class);
            intent.putExtra("answerId", item.getAnswerId());
            startActivity(intent);
        }

        public void onQuestionItemClick(RecommendViewModel item) {
            Intent intent = new Intent(getContext(), QuestionDetailActivity.class);
            intent.putExtra("questionId", item.getQuestionId());
            startActivity(intent);
        }

        public void onClassroomRecommendClick(RecommendViewModel item) {
            // Recommended classrooms go through the same state switch as the top row, keyed by
            // their classroom id.
            openClassroom(item.getState(), item.getClassroomId());
        }
    }
}
