/*
 * Shows one user's answers as a paged list with pull-to-refresh and a load-more footer. onCreate
 * reads the user from the intent, sets up the title, the adapter with its click presenter and the
 * inherited ptrHandler and loadMoreListener, then loads the first page. loadData sends a request
 * for the current pageIndex. AnswerListCallback handles the reply: it replaces the list on page 0,
 * appends on later pages, and on failure steps pageIndex back. The list stays frozen from the
 * request until either callback runs.
 */
package com.veltavan.bxjd.view.consultant;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.veltavan.bxjd.R;
import com.veltavan.bxjd.binding.ConsultantAnswerListBinding;
import com.veltavan.bxjd.listener.AnswerListener;
import com.veltavan.bxjd.loadmore.RecyclerViewWithFooter;
import com.veltavan.bxjd.model.AnswerViewModel;
import com.veltavan.bxjd.network.ResultCallback;
import com.veltavan.bxjd.network.bean.resultbean.AnswerBean;
import com.veltavan.bxjd.network.auth.answer.RecommendAnswerListRequest;
import com.veltavan.bxjd.network.result.answer.AnswerListResult;
import com.veltavan.bxjd.ptr.PtrFrameLayout;
import com.veltavan.bxjd.ptr.header.MaterialHeader;
import com.veltavan.bxjd.view.ListDividerDecoration;
import com.veltavan.bxjd.view.base.BasePageActivity;
import com.veltavan.bxjd.view.insurance.answer.AnswerDetailActivity;
import com.veltavan.bxjd.view.insurance.question.QuestionDetailActivity;
import com.veltavan.bxjd.view.widget.ProgressLayout;
import com.utils.DensityUtils;
import com.utils.ScreenUtils;
import com.utils.SpUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 咨询师页面-回答的帖子列表页
 */
public class ConsultantAnswerListActivity extends BasePageActivity {
    private ConsultantAnswerListBinding binding;
    private com.github.markzhai.recyclerview.SingleTypeAdapter<AnswerViewModel> adapter;//回答列表的适配器
    private List<AnswerViewModel> answers = new ArrayList<>();//回答列表
    /**
     * Must exist before loadData runs, because loadData subscribes with it; onCreate creates it
     * before its final loadData call.
     */
    private AnswerListCallback answerCallback;

    private String userId;
    private String username;
    /**
     * One request object serves every page: loadData resets its parameters each time, and
     * onDestroy disposes it.
     */
    private RecommendAnswerListRequest answerService = new RecommendAnswerListRequest();

    @Override
    protected PtrFrameLayout getPtrLayout() {
        return binding.ptrFrameLayout;
    }

    @Override
    protected RecyclerViewWithFooter getRecyclerView() {
        return binding.recyclerViewWithFooter;
    }

    @Override
    protected ProgressLayout getProgressLayout() {
        return null;
    }

    @Override
    protected void loadData() {
        // Frozen until AnswerListCallback's onSuccess or onFailure unfreezes it, so the list
        // cannot scroll or relayout while a page is loading.
        getRecyclerView().setLayoutFrozen(true);
        // pageIndex comes from the base class and is sent as text; 0 is treated as the first page
        // throughout the callback.
        answerService.setAnswerListParams(userId, String.valueOf(pageIndex));
        answerService.subscribeWithCallback(answerCallback);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_consultant_answer_list);
        // userId selects whose answers are requested; username is used only in the title. A
        // missing extra leaves the field null.
        userId = getIntent().getStringExtra("userId");
        username = getIntent().getStringExtra("username");
        answerCallback = new AnswerListCallback(this);
        binding.headView.setLeftImageBtnListener(AnswerListClickListener.create(this));

        binding.headView.setTitle(getString(R.string.other_answer, this.username), 0, 0);

        adapter = new com.github.markzhai.recyclerview.SingleTypeAdapter<>(mContext, R.layout.item_consultant_answer);
        // The adapter starts on the empty answers list; later pages reach it through set or addAll
        // in the callback.
        adapter.set(answers);
        adapter.setPresenter(new AnswerListener() {
            @Override
            public void onAnswerClick(AnswerViewModel data) {
                Intent intent = new Intent(mContext, AnswerDetailActivity.class);
                intent.putExtra("answerId", data.getId());
                startActivity(intent);
            }

            @Override
            public void onQuestionClick(AnswerViewModel data) {
                Intent intent = new Intent(mContext, QuestionDetailActivity.class);
                intent.putExtra("questionId", data.getQuestionId());
                startActivity(intent);
            }

            @Override
            public void onPraiseClick(AnswerViewModel data) {

            }

            @Override
            public void onCommentClick(AnswerViewModel data) {

            }

            @Override
            public void onUserClick(AnswerViewModel data) {
                // Only certified users open the consultant page; taps on other users do nothing.
                if(data.isCertification()){
                    Intent intent = new Intent(mContext, ConsultantMainActivity.class);

                    // consultantId is added only when the tapped user differs from the userId
                    // stored in the "account" preferences, so the user's own entry opens the page
                    // without it.
                    if (!data.getUserId().equals(SpUtils.getString("userId", "", "account"))) {
                        intent.putExtra("consultantId", data.getUserId());
                    }

                    startActivity(intent);
                }
            }
        });

        MaterialHeader header = new MaterialHeader(mContext);
        getPtrLayout().setHeaderView(header);
        getPtrLayout().addPtrUIHandler(header);
        getPtrLayout().setPtrHandler(ptrHandler);
        getPtrLayout().setPinContent(true);
        // Keeps the refresh header 60dp tall while loading, with the content pinned in place.
        getPtrLayout().setOffsetToKeepHeaderWhileLoading(DensityUtils.dp2px(mContext, 60.0F));

        getRecyclerView().setVerticalLinearLayout();
        getRecyclerView().setAdapter(adapter);
        getRecyclerView().setOnLoadMoreListener(loadMoreListener);

        //分割线
        ListDividerDecoration itemDecoration =
                new ListDividerDecoration(mContext)
                        .setStartMargin(DensityUtils.dp2px(mContext, 14f))
                        .setEndMargin(ScreenUtils.getScreenWidth(mContext) - DensityUtils.dp2px(mContext, 14f))
                        .setBackgroundPaint(null)
                        .setDivider(null);
        getRecyclerView().addItemDecoration(itemDecoration);

        // Loads the first page, using whatever pageIndex the base class starts with.
        loadData();
    }

    void onBackClick(View v) {
        finish();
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
        // Releases the shared request when the screen is destroyed.
        answerService.dispose();
    }

    /**
     * 帖子列表回调
     */
    private final class AnswerListCallback extends ResultCallback<AnswerListResult> {
        public AnswerListCallback(Activity activity) {
            super(activity);
        }

        @Override
        public void onFailure(Throwable t) {
            super.onFailure(t);
            // Both outcomes end the pull-to-refresh animation and unfreeze the list.
            getPtrLayout().refreshComplete();
            getRecyclerView().setLayoutFrozen(false);
            // If nothing has loaded yet, the empty view is shown. Otherwise pageIndex is stepped
            // back by one, never below 0, and the footer returns to loading; for example, a failed
            // page 3 leaves pageIndex at 2.
            if (adapter.getItemCount() == 0) {
                getRecyclerView().setEmpty();
            } else {
                if (pageIndex != 0) {
                    pageIndex--;
                }
                getRecyclerView().setLoading();
            }
        }

        @Override
        public void onSuccess(AnswerListResult result) {
            super.onSuccess(result);
            getPtrLayout().refreshComplete();
            getRecyclerView().setLayoutFrozen(false);
            List<AnswerBean> data = result.data;
            if (data != null) {
                // The answers field is replaced by this page's models alone; the adapter keeps the
                // accumulated list.
                answers = AnswerViewModel.parseFromData(data);
                // An empty page 0 clears the adapter, hides the refresh layout and shows the empty
                // view. An empty later page only marks the footer as ended.
                if (answers.size() == 0) {//最后一页列表为空
                    if (pageIndex == 0) {
                        adapter.clear();
                        getPtrLayout().setVisibility(View.GONE);
                        getRecyclerView().setEmpty();
                    } else {
                        getRecyclerView().setEnd();
                    }
                } else {
                    // Page 0 replaces the contents, for example on refresh, while later pages
                    // append. Visibility is restored because an earlier empty page 0 hid the
                    // layout.
                    if (pageIndex == 0) {//第一页加载完成时清空原来的数据
                        adapter.set(answers);
                    } else {
                        adapter.addAll(answers);
                    }
                    getPtrLayout().setVisibility(View.VISIBLE);
                    getRecyclerView().setLoading();
                }
            } else {
                // A null data field shows the empty view even when earlier pages are already
                // listed.
                getRecyclerView().setEmpty();
            }
        }
    }
}
