/*
 * Shows the user's paged list of custom requests with pull-to-refresh and load-more, and opens a
 * request's detail when a row is tapped. onCreate binds the layout, registers with the default
 * EventBus, wires the top bar, list and refresh header, then loads the inherited pageIndex. One
 * reused CustomListRequest2 carries the page number, and each response goes to CustomListCallback.
 * On FIRST_PAGE the callback replaces the list, on later pages it appends, and it switches between
 * the list, the empty view and the end-of-list footer. An EventBus message with code 1201 restarts
 * from the first page, and onDestroy posts code 1203 and unregisters.
 */
package com.veltavan.bxjd.view.custom;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.veltavan.bxjd.ActivityNavigator;
import com.veltavan.bxjd.R;
import com.veltavan.bxjd.databinding.ActivityMyCustomBinding;
import com.veltavan.bxjd.listener.CustomItemListener;
import com.veltavan.bxjd.loadmore.RecyclerViewWithFooter;
import com.veltavan.bxjd.model.CustomViewModel;
import com.veltavan.bxjd.model.MessageEvent;
import com.veltavan.bxjd.network.ResultCallback;
import com.veltavan.bxjd.network.bean.resultbean.CustomListBean;
import com.veltavan.bxjd.network.request.custom.CustomListRequest2;
import com.veltavan.bxjd.network.result.custom.CustomListResult;
import com.veltavan.bxjd.ptr.PtrFrameLayout;
import com.veltavan.bxjd.ptr.header.MaterialHeader;
import com.veltavan.bxjd.view.base.BasePageActivity;
import com.veltavan.bxjd.view.widget.ProgressLayout;
import com.utils.DensityUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的定制列表
 */
public class MyCustomActivity extends BasePageActivity {

    private ActivityMyCustomBinding binding;
    private com.github.markzhai.recyclerview.MultiTypeAdapter adapter;

    /**
     * A single request object is reused for every page; loadData only rewrites its page field
     * before each execute.
     */
    private CustomListRequest2 request = new CustomListRequest2();
    /**
     * Page index that counts as a fresh load: its results replace the list rather than append, and
     * an empty result shows the empty view instead of the end footer.
     */
    public static final int FIRST_PAGE = 0;

    @Override
    protected void loadData() {
        // The inherited pageIndex is sent as a string, so page 0 is requested as "0"; every call
        // gets a new callback.
        request.setPage(String.valueOf(pageIndex));
        request.execute(new CustomListCallback(this));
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
        // No ProgressLayout is supplied; loading state is shown through binding.loadingView, which
        // the callback hides.
        return null;
    }

    //-------------------------------------------生命周期----------------------------------------------------------

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_custom);
        // Paired with the unregister in onDestroy; without this registration onMessageEvent never
        // receives code 1201.
        EventBus.getDefault().register(this);
        initTopBar();
        initRecyclerView();
        // The binding must be set and the list initialised before this first load, since the
        // callback touches the refresh frame, the list and the adapter.
        loadData();
    }

    private void initTopBar() {
        binding.topBar.setLeftImageBtnListener(this::onBackClicked);
        binding.topBar.setTitle("我的定制", 0, 0);
        binding.btnCustom.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                ActivityNavigator.toCustom(MyCustomActivity.this);
            }
        });
    }

    final void onBackClicked(View view) {
        finish();
    }

    private void initRecyclerView() {
        adapter = new com.github.markzhai.recyclerview.MultiTypeAdapter(mContext);
        // Every row uses view type 0, matching the 0 passed to set and addAll in the callback.
        adapter.addViewTypeToLayoutMap(0, R.layout.item_my_custom);
        adapter.setPresenter(new CustomItemListener() {
            @Override
            public void onItemClick(CustomViewModel viewModel) {
                ActivityNavigator.toCustomDetail(mContext, viewModel.getId());

            }

            // Left empty, so button taps inside item_my_custom rows do nothing on this screen.
            @Override
            public void onButtonClick() {

            }
        });

        MaterialHeader header = new MaterialHeader(mContext);
        // The same MaterialHeader is both the header view and a UI handler, so it is shown and
        // also follows the pull progress.
        getPtrLayout().setHeaderView(header);
        getPtrLayout().addPtrUIHandler(header);
        getPtrLayout().setPtrHandler(ptrHandler);
        // Content stays pinned while pulling, and the header is held 60dp open during a refresh.
        getPtrLayout().setPinContent(true);
        getPtrLayout().setOffsetToKeepHeaderWhileLoading(DensityUtils.dp2px(mContext, 60f));

        getRecyclerView().setVerticalLinearLayout();
        getRecyclerView().setAdapter(adapter);
        // loadMoreListener and ptrHandler come from the base page class, which drives pageIndex
        // for refresh and load-more.
        getRecyclerView().setOnLoadMoreListener(loadMoreListener);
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
        // The activity is still registered here, so its own onMessageEvent receives code 1203 but
        // ignores it because only 1201 is handled.
        EventBus.getDefault().post(new MessageEvent(1203));
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Only code 1201 is acted on; resetting to FIRST_PAGE makes the reload replace the list
        // instead of appending.
        if (event.getCode() == 1201) {
            this.pageIndex = FIRST_PAGE;
            loadData();
        }
    }

    /**
     * Inner class so it can reach binding, adapter and the inherited pageIndex; pageIndex is read
     * when the response arrives, not when the request was sent.
     */
    private final class CustomListCallback extends ResultCallback<CustomListResult> {
        public CustomListCallback(Activity context) {
            super(context);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            // Ends any pull-to-refresh, marks the list as ended so load-more stops, unfreezes the
            // list and hides the loading view.
            getPtrLayout().refreshComplete();
            getRecyclerView().setEnd();
            getRecyclerView().setLayoutFrozen(false);
            binding.loadingView.setVisibility(View.GONE);
        }

        @Override
        public void onSuccess(CustomListResult result) {
            super.onSuccess(result);
            // The refresh frame is made visible first because an earlier empty result may have
            // hidden it.
            getPtrLayout().setVisibility(View.VISIBLE);
            binding.loadingView.setVisibility(View.GONE);
            getPtrLayout().refreshComplete();
            getRecyclerView().setLayoutFrozen(false);
            List<CustomListBean> record = result.data;
            if (record != null) {
                List<CustomViewModel> dataSet = CustomViewModel.parseFromData(record);
                // Worked cases: page 0 with zero items shows emptyView and hides the refresh
                // frame, while page 2 with zero items only shows the end footer below the rows
                // already loaded.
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
                        // A first-page load, for example after pull-to-refresh or event 1201,
                        // replaces the adapter contents so stale rows are dropped.
                        adapter.set(dataSet,0);
                    } else {
                        adapter.addAll(dataSet,0);
                    }
                    binding.emptyView.setVisibility(View.GONE);
                    // setLoading re-arms the footer so that scrolling to the bottom can request
                    // the next page.
                    getRecyclerView().setLoading();
                }
            } else {
                // A null data list is handled like an empty first page whatever pageIndex is: the
                // end footer is set, the empty view is shown and the refresh frame is hidden.
                getRecyclerView().setEnd();
                binding.emptyView.setVisibility(View.VISIBLE);
                getPtrLayout().setVisibility(View.GONE);
            }

        }
    }
}
