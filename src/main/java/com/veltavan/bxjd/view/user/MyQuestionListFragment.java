/*
 * Shows a paged, pull-to-refresh list of questions, with an empty-state panel that opens the
 * question selection screen. The view is built once and cached in contentView. loadData freezes
 * the RecyclerView and sends QuestionListRequest with the current pageIndex. QuestionListCallback
 * then unfreezes the list and either replaces it at page 0, appends on later pages, or switches to
 * the empty or end state. Pull-to-refresh and load-more reach loadData through ptrHandler and
 * loadMoreListener from BasePageLazyFragment, and an EventBus message with code 300 resets to page
 * 0 and reloads.
 */
package com.veltavan.bxjd.view.user;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.github.markzhai.recyclerview.SingleTypeAdapter;
import com.veltavan.bxjd.ActivityNavigator;
import com.veltavan.bxjd.R;
import com.veltavan.bxjd.binding.FragmentMyQuestionListBinding;
import com.veltavan.bxjd.listener.QuestionListener;
import com.veltavan.bxjd.loadmore.RecyclerViewWithFooter;
import com.veltavan.bxjd.model.MessageEvent;
import com.veltavan.bxjd.model.QuestionViewModel;
import com.veltavan.bxjd.network.ResultCallback;
import com.veltavan.bxjd.network.auth.user.QuestionListRequest;
import com.veltavan.bxjd.network.result.question.QuestionListResult;
import com.veltavan.bxjd.ptr.PtrFrameLayout;
import com.veltavan.bxjd.ptr.PtrUIHandler;
import com.veltavan.bxjd.ptr.header.MaterialHeader;
import com.veltavan.bxjd.view.ListDividerDecoration;
import com.veltavan.bxjd.view.base.BasePageLazyFragment;
import com.veltavan.bxjd.view.consultant.ConsultantMainActivity;
import com.veltavan.bxjd.view.insurance.question.QuestionDetailActivity;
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
 * 我的提问列表fragment
 */
public class MyQuestionListFragment extends BasePageLazyFragment {

    /**
     * Set only by the first onCreateView; later calls reuse contentView, so this keeps pointing at
     * the cached views.
     */
    private FragmentMyQuestionListBinding binding;

    /**
     * Starts as the adapter's backing list; onSuccess reassigns it to each page's parsed rows
     * before handing them to the adapter.
     */
    private List<QuestionViewModel> questions = new ArrayList<>();

    private SingleTypeAdapter<QuestionViewModel> adapter;

    /**
     * One request object is reused for every page and disposed in onDestroy.
     */
    private QuestionListRequest questionRequest = new QuestionListRequest();
    /**
     * Created in onCreate because ResultCallback needs the host Activity, which getActivity
     * supplies there.
     */
    private QuestionListCallback questionCallback;

    public static MyQuestionListFragment newInstance() {

        return new MyQuestionListFragment();
    }

    @Override
    protected PtrFrameLayout getPtrLayout() {
        return binding.ptrFrameLayout;
    }

    @Override
    protected RecyclerViewWithFooter getRecyclerView() {
        return binding.rvMyQuestion;
    }

    @Override
    protected ProgressLayout getProgressLayout() {
        return null;
    }

    @Override
    protected void loadData() {
        // The list stays frozen until a callback arrives so it does not lay out or scroll
        // mid-request; onSuccess and onFailure both unfreeze it, so any new exit path must do the
        // same.
        getRecyclerView().setLayoutFrozen(true);
        // The page number travels in the request's subject id field as a string, e.g. pageIndex 2
        // sends "2".
        questionRequest.setSubjectId(String.valueOf(pageIndex));
        questionRequest.subscribeWithCallback(questionCallback);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        questionCallback = new QuestionListCallback(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // A non-null contentView means the view was already built, so it is reused instead of
        // inflated again, keeping the adapter, rows and header setup.
        if (contentView == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_my_question_list, container, false);

            adapter = new SingleTypeAdapter<>(getContext(),
                    R.layout.item_my_question);
            adapter.set(questions);
            // The presenter receives clicks from item_my_question rows.
            adapter.setPresenter(new QuestionListener() {
                @Override
                public void onQuestionClick(final QuestionViewModel question) {
                    Intent intent = new Intent(getContext(), QuestionDetailActivity.class);
                    // QuestionDetailActivity is given the question through the "questionId" extra.
                    intent.putExtra("questionId", question.getId());
                    startActivity(intent);
                }

                @Override
                public void onUserClick(final QuestionViewModel question) {
                    // Only certified authors open a consultant page; taps on other authors do
                    // nothing.
                    if (question.isCertification()) {
                        Intent intent = new Intent(getContext(), ConsultantMainActivity.class);
                        // When the author is the current account (userId in the "account" prefs),
                        // no consultantId extra is added.
                        if (!question.getUserId().equals(SpUtils.getString("userId", "", "account"))) {
                            intent.putExtra("consultantId", question.getUserId());
                        }
                        startActivity(intent);
                    }
                }
            });

            MaterialHeader header = new MaterialHeader(getContext());

            getPtrLayout().setHeaderView(header);
            // The MaterialHeader is both the header view and a UI handler, so it receives the pull
            // state changes.
            getPtrLayout().addPtrUIHandler((PtrUIHandler) header);
            getPtrLayout().setPtrHandler(ptrHandler);
            // Content stays pinned while the header is pulled, and 60dp of header remains visible
            // while a refresh is loading.
            getPtrLayout().setPinContent(true);
            getPtrLayout().setOffsetToKeepHeaderWhileLoading(DensityUtils.dp2px(getContext(), 60.0F));

            getRecyclerView().initFooter();
            getRecyclerView().setAdapter(adapter);
            getRecyclerView().setOnLoadMoreListener(loadMoreListener);

            // The end margin is an absolute x position: at density 3, 14dp is 42px, so on a
            // 1080px-wide screen the end margin is 1038.
            ListDividerDecoration decoration = new ListDividerDecoration(getContext())
                    .setStartMargin(DensityUtils.dp2px(getContext(), 14.0F))
                    .setEndMargin(ScreenUtils.getScreenWidth(getContext()) - DensityUtils.dp2px(getContext(), 14.0F))
                    .setBackgroundPaint(null)
                    .setDivider(null);
            getRecyclerView().addItemDecoration(decoration);
            // Tapping the empty panel opens question selection.
            binding.llEmpty.setOnClickListener(this::onServiceClick);
            contentView = binding.getRoot();
        } else {
            // The cached view is detached from its old parent first; a View can have only one
            // parent, and adding it again would throw.
            ViewGroup parent = (ViewGroup) contentView.getParent();
            if (parent != null) {
                parent.removeView(contentView);
            }
        }
        return contentView;
    }

    void onServiceClick(View v) {
        ActivityNavigator.startQuestionSelectActivity(getContext());
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // This guard is needed because onActivityCreated can run again while the fragment is still
        // registered, and EventBus rejects a second registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The in-flight page request is dropped before the fragment unregisters from events.
        questionRequest.dispose();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Code 300 forces a reload from page 0, which makes onSuccess replace the rows rather than
        // append; other codes are ignored.
        switch (event.getCode()) {
            case 300:
                pageIndex = 0;
                loadData();
                break;
            default:
                break;
        }
    }

    /**
     * 问题列表结果回调
     */
    private final class QuestionListCallback extends ResultCallback<QuestionListResult> {

        public QuestionListCallback(Activity activity) {
            super(activity);
        }

        @Override
        public void onFailure(Throwable e) {
            super.onFailure(e);

            // On failure the refresh animation must end and the list must be unfrozen, exactly as
            // on success.
            getPtrLayout().refreshComplete();

            getRecyclerView().setLayoutFrozen(false);

            // With no rows shown, the list goes to its empty state; otherwise the existing rows
            // stay and the footer returns to loading.
            if (adapter.getItemCount() == 0) {
                getRecyclerView().setEmpty();
            } else {
                // Moves pageIndex back one, never below 0; a failure at page 2 leaves 1.
                if (pageIndex != 0) {
                    pageIndex--;
                }
                getRecyclerView().setLoading();
            }
        }

        @Override
        public void onSuccess(QuestionListResult questionListResult) {
            super.onSuccess(questionListResult);

            getPtrLayout().refreshComplete();

            getRecyclerView().setLayoutFrozen(false);

            // A null data field skips parsing and shows the empty footer without clearing any
            // existing rows.
            if(questionListResult.data != null) {
                questions = QuestionViewModel.parseFromData(questionListResult.data);

                // An empty first page clears the rows, shows llEmpty and hides the pull layout; an
                // empty later page marks the list as ended.
                if (questions.size() == 0) {
                    if (pageIndex == 0) {
                        adapter.clear();
                        binding.llEmpty.setVisibility(View.VISIBLE);
                        binding.ptrFrameLayout.setVisibility(View.GONE);
                        getRecyclerView().setEmpty();
                    } else {
                        getRecyclerView().setEnd();
                    }
                } else {
                    // Page 0 replaces the adapter contents; later pages append, e.g. 10 items for
                    // page 1 go after page 0's rows.
                    if (pageIndex == 0) {
                        adapter.set(questions);
                    } else {
                        adapter.addAll(questions);
                    }
                    // Restores the list in case an earlier empty first page had hidden it.
                    binding.ptrFrameLayout.setVisibility(View.VISIBLE);
                    binding.llEmpty.setVisibility(View.GONE);
                    getRecyclerView().setLoading();
                }
            }else{
                getRecyclerView().setEmpty();
            }
        }
    }
}
