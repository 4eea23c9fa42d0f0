/*
 * Lists the user's schemes page by page with pull-to-refresh, load-more and inset row dividers,
 * and opens a scheme's detail on tap. onCreate binds the layout, sets up the top bar and the list,
 * then loads the inherited pageIndex through one reused SchemeListRequest. SchemeListCallback
 * replaces the adapter contents for FIRST_PAGE and appends for later pages. It also toggles the
 * empty view, the refresh frame and the end-of-list footer. onDestroy cancels the request.
 */
package com.veltavan.bxjd.view.custom;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.veltavan.bxjd.ActivityNavigator;
import com.veltavan.bxjd.R;
import com.veltavan.bxjd.databinding.ActivityMySchemeBinding;
import com.veltavan.bxjd.listener.CustomDetailListener;
import com.veltavan.bxjd.loadmore.RecyclerViewWithFooter;
import com.veltavan.bxjd.model.CustomDetailViewModel;
import com.veltavan.bxjd.network.ResultCallback;
import com.veltavan.bxjd.network.bean.resultbean.SchemeDetailBean;
import com.veltavan.bxjd.network.request.custom.SchemeListRequest;
import com.veltavan.bxjd.network.result.custom.SchemeListResult;
import com.veltavan.bxjd.ptr.PtrFrameLayout;
import com.veltavan.bxjd.ptr.header.MaterialHeader;
import com.veltavan.bxjd.view.ListDividerDecoration;
import com.veltavan.bxjd.view.base.BasePageActivity;
import com.veltavan.bxjd.view.widget.ProgressLayout;
import com.utils.DensityUtils;
import com.utils.ScreenUtils;

import java.util.List;

/**
 * 我的方案列表
 */
public class MySchemeActivity extends BasePageActivity {

    private ActivityMySchemeBinding binding;
    private com.github.markzhai.recyclerview.MultiTypeAdapter adapter;

    /**
     * Reused for every page; loadData only updates the page before each execute, and onDestroy
     * cancels it.
     */
    private SchemeListRequest request = new SchemeListRequest();
    /**
     * Page index treated as a fresh load: its results replace the list, and an empty result shows
     * the empty view rather than the end footer.
     */
    public static final int FIRST_PAGE = 0;

    @Override
    protected void loadData() {
        // pageIndex is sent as a string, so page 1 becomes "1"; every call gets a new callback.
        request.setPage(String.valueOf(pageIndex));
        request.execute(new SchemeListCallback(this));
    }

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
        // No ProgressLayout is supplied; the layout's loadingView is hidden by the callback
        // instead.
        return null;
    }

    //-------------------------------------------生命周期----------------------------------------------------------

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_scheme);
        initTopBar();
        initRecyclerView();
        // Runs after initRecyclerView because the callback uses the adapter, the list and the
        // refresh frame.
        loadData();
    }

    private void initTopBar() {
        binding.topBar.setLeftImageBtnListener(this::onBackClicked);
        binding.topBar.setTitle("我的方案", 0, 0);

    }

    final void onBackClicked(View view) {
        finish();
    }

    private void initRecyclerView() {
        adapter = new com.github.markzhai.recyclerview.MultiTypeAdapter(mContext);
        // All rows use view type 0, matching the type passed to set and addAll in the callback.
        adapter.addViewTypeToLayoutMap(0, R.layout.item_my_scheme);
        adapter.setPresenter(new CustomDetailListener() {
            @Override
            public void onItemClick(CustomDetailViewModel viewModel) {
                // The detail screen is opened with both the scheme id and the custom id held by
                // the tapped row's view model.
                ActivityNavigator.toSchemeDetail(mContext, viewModel.getSchemeId(), viewModel.getCustomId());

            }

            @Override
            public void onCloseClick(CustomDetailViewModel viewModel) {
                // A row's close action finishes the whole activity rather than removing that row.
                finish();
            }
        });

        MaterialHeader header = new MaterialHeader(mContext);
        getPtrLayout().setHeaderView(header);
        // The header is both shown and registered as a UI handler, so it follows the pull.
        getPtrLayout().addPtrUIHandler(header);
        getPtrLayout().setPtrHandler(ptrHandler);
        getPtrLayout().setPinContent(true);
        // Content stays pinned while pulling, and the header stays 60dp open during a refresh.
        getPtrLayout().setOffsetToKeepHeaderWhileLoading(DensityUtils.dp2px(mContext, 60f));

        getRecyclerView().setVerticalLinearLayout();
        getRecyclerView().setAdapter(adapter);
        getRecyclerView().setOnLoadMoreListener(loadMoreListener);

        // Start margin is 14dp and end margin is the screen width minus 14dp; if 14dp comes to 42
        // px on a 1080 px screen, the end margin is 1038. No background paint or divider drawable
        // is set.
        ListDividerDecoration itemDecoration = new ListDividerDecoration(mContext)
                .setStartMargin(DensityUtils.dp2px(mContext, 14f))
                .setEndMargin(ScreenUtils.getScreenWidth(mContext)-DensityUtils.dp2px(mContext, 14f))
                .setBackgroundPaint(null)
                .setDivider(null);
        getRecyclerView().addItemDecoration(itemDecoration);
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
        // Cancels the shared list request when the screen is destroyed.
        request.cancel();
    }

    /**
     * Inner class so it reads binding, adapter and the current pageIndex when the response
     * arrives.
     */
    private final class SchemeListCallback extends ResultCallback<SchemeListResult> {
        public SchemeListCallback(Activity context) {
            super(context);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            // On failure it ends the refresh, marks the list as ended so load-more stops,
            // unfreezes the list and hides the loading view.
            getPtrLayout().refreshComplete();
            getRecyclerView().setEnd();
            getRecyclerView().setLayoutFrozen(false);
            binding.loadingView.setVisibility(View.GONE);
        }

        @Override
        public void onSuccess(SchemeListResult result) {
            super.onSuccess(result);
            // The refresh frame is shown again because an earlier empty first page may have hidden
            // it.
            getPtrLayout().setVisibility(View.VISIBLE);
            binding.loadingView.setVisibility(View.GONE);
            getPtrLayout().refreshComplete();
            getRecyclerView().setLayoutFrozen(false);
            List<SchemeDetailBean> record = result.data;
            if (record != null) {
                List<CustomDetailViewModel> dataSet = CustomDetailViewModel.parseFromData(record);
                // For example, page 0 with no schemes shows the empty view and hides the refresh
                // frame, while page 3 with none only marks the end.
                if (dataSet.size() == 0) {
                    //没有数据，如果是第一页，直接显示空视图
                    if (pageIndex == FIRST_PAGE) {
                        getRecyclerView().setEmpty();
                        binding.emptyView.setVisibility(View.VISIBLE);
                        getPtrLayout().setVisibility(View.GONE);
                    } else {
                        getRecyclerView().setEnd();
                    }
                } else {
                    if (pageIndex == FIRST_PAGE) { //下拉刷新
                        adapter.set(dataSet,0);
                    } else {
                        adapter.addAll(dataSet,0);
                    }
                    binding.emptyView.setVisibility(View.GONE);
                    // Re-arms the load-more footer so the next page can be requested.
                    getRecyclerView().setLoading();
                }
            } else {
                // Null data is treated like an empty first page on any page: end footer, empty
                // view shown, refresh frame hidden.
                getRecyclerView().setEnd();
                binding.emptyView.setVisibility(View.VISIBLE);
                getPtrLayout().setVisibility(View.GONE);
            }

        }
    }
}
