/*
 * Lists headlines in a pull-to-refresh list that loads more pages, with paging state and the
 * refresh and load-more listeners kept in BasePageActivity. onCreate binds the layout and
 * initViews sets up the header, adapter and listeners, then loadData sends a request for the
 * current pageIndex. HeadLineListSubscriber receives the result and either replaces, extends or
 * ends the list depending on pageIndex and how many items came back. Tapping an item routes by its
 * skip code to a web link, an in-app location or the detail screen; the request is unsubscribed
 * when the activity is destroyed.
 */
package com.veltavan.bxjd.view.headline;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.github.markzhai.recyclerview.BaseViewAdapter;
import com.github.markzhai.recyclerview.SingleTypeAdapter;
import com.veltavan.bxjd.R;
import com.veltavan.bxjd.binding.HeadLineListBinding;
import com.veltavan.bxjd.ActivityNavigator;
import com.veltavan.bxjd.loadmore.RecyclerViewWithFooter;
import com.veltavan.bxjd.model.HeadLineViewModel;
import com.veltavan.bxjd.network.BaseObserver;
import com.veltavan.bxjd.network.request.headline.HeadLineListRequest;
import com.veltavan.bxjd.network.result.headline.HeadLineListResult;
import com.veltavan.bxjd.ptr.PtrFrameLayout;
import com.veltavan.bxjd.ptr.header.MaterialHeader;
import com.veltavan.bxjd.view.base.BasePageActivity;
import com.veltavan.bxjd.view.widget.ProgressLayout;
import com.utils.DensityUtils;

import java.util.List;

/**
 * 头条列表
 */
public class HeadLineListActivity extends BasePageActivity {
    private HeadLineListBinding binding;
    private SingleTypeAdapter<HeadLineViewModel> adapter;

    @Override
    protected PtrFrameLayout getPtrLayout() {
        return binding.ptrFrame;
    }

    @Override
    protected RecyclerViewWithFooter getRecyclerView() {
        return binding.recyclerView;
    }

    @Override
    protected ProgressLayout getProgressLayout() {
        return null;
    }

    /**
     * One request object serves every page; only its page field changes between calls.
     */
    private HeadLineListRequest listRequest = new HeadLineListRequest();

    @Override
    protected void loadData() {
        // pageIndex is kept by the base class and sent as a string.
        listRequest.setPage(String.valueOf(pageIndex));
        listRequest.execute(new HeadLineListSubscriber(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_head_line_list);
        initViews();
    }

    private void initViews() {
        binding.titleBar.setLeftImageBtnListener(new BackClickListener(this));
        binding.titleBar.setTitle(R.string.head_line, 0,0);

        adapter = new SingleTypeAdapter<>(mContext, R.layout.item_head_line);

        // The adapter hands this presenter to each item binding, which calls onItemClick with the
        // tapped model.
        adapter.setPresenter(new SkipItemClickListener());
        MaterialHeader header = new MaterialHeader(mContext);
        getPtrLayout().setHeaderView(header);
        getPtrLayout().addPtrUIHandler(header);
        getPtrLayout().setPtrHandler(ptrHandler);
        // Pinning keeps the list still while the header is pulled; the offset keeps the header
        // 60dp open while a refresh loads.
        getPtrLayout().setPinContent(true);
        getPtrLayout().setOffsetToKeepHeaderWhileLoading(DensityUtils.dp2px(mContext, 60.0F));

        getRecyclerView().setVerticalLinearLayout();
        getRecyclerView().setAdapter(adapter);
        getRecyclerView().setOnLoadMoreListener(loadMoreListener);

        // The first page is requested straight away rather than waiting for a pull.
        loadData();
    }

    final void onBackClicked(View view){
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
        listRequest.unsubscribe();
    }


    public final class SkipItemClickListener implements BaseViewAdapter.Presenter {
        public void onItemClick(HeadLineViewModel model) {
            // Skip code 1 opens the link URL, 2 opens the in-app location with the business id, 3
            // opens the detail screen; any other code does nothing.
            switch (model.getSkip()) {
                case 1:
                    openLink(model);
                    break;
                case 2:
                    openSkipLocation(model);
                    break;
                case 3:
                    openDetail(model);
                    break;
            }
        }
    }

    private void openLink(HeadLineViewModel model) {
        ActivityNavigator.openWeb(mContext, model.getLinkUrl());
    }

    private void openSkipLocation(HeadLineViewModel model) {
        ActivityNavigator.toSkipLocation(mContext, model.getSkipLocation(), model.getBizId());
    }

    private void openDetail(HeadLineViewModel model) {
        ActivityNavigator.toHeadLineDetail(mContext, model.getId(), model.getTitle(), model.getContent());
    }

    private final class HeadLineListSubscriber extends BaseObserver {
        public HeadLineListSubscriber(Activity context) {
            super(context);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            // Ends the refresh animation so the header does not stay open after a failed request.
            getPtrLayout().refreshComplete();
        }

        @Override
        public void onNext(Object o) {

            // The untyped result is cast here and all list handling is done in handleResult.
            handleResult((HeadLineListResult) o);

        }

        public void handleResult(HeadLineListResult data){
            super.onNext(data);
            getPtrLayout().refreshComplete();
            // For example page 0 with no items clears the list and shows the empty state, page 2
            // with no items marks the end, page 0 with items replaces the list and page 2 appends,
            // after which the footer returns to its loading state for the next page.
            if (data.data != null) {
                List<HeadLineViewModel> klist = HeadLineViewModel.parseFromData(data.data);
                if (klist.size() == 0) {
                    if (pageIndex == 0) {
                        adapter.clear();
                        getRecyclerView().setEmpty();
                    } else {
                        getRecyclerView().setEnd();
                    }
                } else {
                    if (pageIndex == 0) {
                        adapter.set(klist);
                    } else {
                        adapter.addAll(klist);
                    }
                    getRecyclerView().setLoading();
                }
            } else {
                // Missing data shows the empty state on any page without clearing items already in
                // the adapter.
                getRecyclerView().setEmpty();
            }
        }

    }
}
