/*
 * Shows the user's own answers as a paged list with pull-to-refresh. onCreate makes the callback,
 * and onCreateView inflates the binding and sets up the adapter, its click presenter and the
 * refresh header once, reusing the content view on later calls. loadData sends the request with
 * the base class's pageIndex, and AnswerListCallback either replaces or extends the rows or swaps
 * the list for the empty layout. The request is disposed in onDestroy.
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
import com.veltavan.bxjd.binding.FragmentMyAnswerListBinding;
import com.veltavan.bxjd.listener.AnswerListener;
import com.veltavan.bxjd.loadmore.RecyclerViewWithFooter;
import com.veltavan.bxjd.model.AnswerViewModel;
import com.veltavan.bxjd.network.ResultCallback;
import com.veltavan.bxjd.network.auth.user.AnswerListRequest;
import com.veltavan.bxjd.network.result.answer.AnswerListResult;
import com.veltavan.bxjd.ptr.PtrFrameLayout;
import com.veltavan.bxjd.ptr.header.MaterialHeader;
import com.veltavan.bxjd.view.base.BasePageLazyFragment;
import com.veltavan.bxjd.view.consultant.ConsultantMainActivity;
import com.veltavan.bxjd.view.insurance.answer.AnswerDetailActivity;
import com.veltavan.bxjd.view.insurance.question.QuestionDetailActivity;
import com.veltavan.bxjd.view.widget.ProgressLayout;
import com.utils.DensityUtils;

import java.util.List;

/**
 * 我的回答列表fragment
 */
public class MyAnswerListFragment extends BasePageLazyFragment {

    private FragmentMyAnswerListBinding binding;
    private SingleTypeAdapter<AnswerViewModel> adapter;
    /**
     * A single request is reused for every page, refresh and load-more alike.
     */
    private AnswerListRequest answerRequest = new AnswerListRequest();
    private AnswerListCallback answerCallback;

    public static MyAnswerListFragment newInstance() {
        return new MyAnswerListFragment();
    }

    /**
     * binding is set only in onCreateView, so these getters need the view to have been created
     * first.
     */
    @Override
    protected PtrFrameLayout getPtrLayout() {
        return binding.ptrFrameLayout;
    }

    @Override
    protected RecyclerViewWithFooter getRecyclerView() {
        return binding.rvMyAnswer;
    }

    @Override
    protected ProgressLayout getProgressLayout() {
        return null;
    }

    @Override
    protected void loadData() {
        // The request takes the page number.
        answerRequest.setQuestionId(String.valueOf(pageIndex));
        // The result arrives in answerCallback, which onCreate has already created.
        answerRequest.subscribeWithCallback(answerCallback);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        answerCallback = new AnswerListCallback(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // A kept content view comes back with its adapter and loaded answers, so nothing is
        // inflated or fetched again.
        if (contentView == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_my_answer_list, container, false);
            adapter = new SingleTypeAdapter<>(getContext(), R.layout.item_my_answer);
            // Row taps: the answer opens its detail by answer id, the question opens its detail by
            // question id.
            adapter.setPresenter(new AnswerListener() {
                @Override
                public void onAnswerClick(AnswerViewModel answer) {
                    Intent intent = new Intent(getContext(), AnswerDetailActivity.class);
                    intent.putExtra("answerId", answer.getId());
                    startActivity(intent);
                }

                @Override
                public void onQuestionClick(AnswerViewModel answer) {
                    Intent intent = new Intent(getContext(), QuestionDetailActivity.class);
                    intent.putExtra("questionId", answer.getQuestionId());
                    startActivity(intent);
                }

                // Praise and comment taps do nothing on this list.
                @Override
                public void onPraiseClick(AnswerViewModel answer) {
                }

                @Override
                public void onCommentClick(AnswerViewModel answer) {
                }

                @Override
                public void onUserClick(AnswerViewModel answer) {
                    // The answers are one's own: the avatar opens one's own profile page.
                    if (answer.isCertification()) {
                        // No consultantId extra is put, the same way FollowListFragment opens the
                        // user's own page.
                        startActivity(new Intent(getContext(), ConsultantMainActivity.class));
                    }
                }
            });
            getPtrLayout().setHeaderView(new MaterialHeader(getContext()));
            getPtrLayout().setPinContent(true);
            // The header stays 60dp open while loading, converted to pixels for the screen's
            // density.
            getPtrLayout().setOffsetToKeepHeaderWhileLoading(DensityUtils.dp2px(getContext(), 60.0F));
            getRecyclerView().initFooter();
            getRecyclerView().setAdapter(adapter);
            binding.llEmpty.setOnClickListener(MyAnswerListFragmentClickListener.create(this));
            contentView = binding.getRoot();
        } else {
            // A reused view may still sit in its old container; Android refuses to add a view that
            // already has a parent.
            ViewGroup parent = (ViewGroup) contentView.getParent();
            if (parent != null) {
                parent.removeView(contentView);
            }
        }
        return contentView;
    }

    /**
     * Nothing answered yet: the demand hall lists questions waiting for an answer.
     */
    void onEmptyClick(View view) {
        ActivityNavigator.startQuestionDemandActivity(getContext());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        answerRequest.dispose();
    }

    private final class AnswerListCallback extends ResultCallback<AnswerListResult> {

        AnswerListCallback(Activity activity) {
            super(activity);
        }

        @Override
        public void onFailure(Throwable e) {
            super.onFailure(e);
            getPtrLayout().refreshComplete();
            // A failure with no rows shows the footer's empty state but leaves llEmpty as it is.
            if (adapter.getItemCount() == 0) {
                getRecyclerView().setEmpty();
            } else {
                // The failed page is asked for again by the next load.
                if (pageIndex != 0) {
                    // E.g. a failure on page 3 sets pageIndex back to 2.
                    pageIndex--;
                }
                getRecyclerView().setLoading();
            }
        }

        @Override
        public void onSuccess(AnswerListResult result) {
            super.onSuccess(result);
            getPtrLayout().refreshComplete();
            List<AnswerViewModel> answers = AnswerViewModel.parseFromData(result.data);
            // An empty first page clears any old answers and shows llEmpty in place of the list;
            // an empty later page marks the end.
            if (answers.size() == 0) {
                if (pageIndex == 0) {
                    adapter.clear();
                    binding.llEmpty.setVisibility(View.VISIBLE);
                    binding.ptrFrameLayout.setVisibility(View.GONE);
                    getRecyclerView().setEmpty();
                } else {
                    getRecyclerView().setEnd();
                }
            } else {
                // Page 0 replaces all rows, as after a refresh; later pages append.
                if (pageIndex == 0) {
                    adapter.set(answers);
                } else {
                    adapter.addAll(answers);
                }
                // Any non-empty page brings the list back and hides llEmpty, undoing an earlier
                // empty state.
                binding.ptrFrameLayout.setVisibility(View.VISIBLE);
                binding.llEmpty.setVisibility(View.GONE);
                getRecyclerView().setLoading();
            }
        }
    }
}
