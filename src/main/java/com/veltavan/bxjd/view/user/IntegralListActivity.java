/*
 * Shows a paged list of coin income and spending records, with pull-to-refresh and load-more.
 * BasePageActivity owns pageIndex and the refresh and load-more handlers, which call loadData.
 * loadData sends the request with the page index, and IntegralListSubscriber fills the adapter
 * from the result. Page 0 replaces the list and later pages append to it. An empty first page
 * swaps the list for the empty layout.
 */
package com.veltavan.bxjd.view.user;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import com.github.markzhai.recyclerview.SingleTypeAdapter;
import com.veltavan.bxjd.R;
import com.veltavan.bxjd.binding.ActivityIntegralListBinding;
import com.veltavan.bxjd.loadmore.RecyclerViewWithFooter;
import com.veltavan.bxjd.model.IntegralViewModel;
import com.veltavan.bxjd.network.ResultCallback;
import com.veltavan.bxjd.network.integral.IntegralListRequest;
import com.veltavan.bxjd.network.result.integral.IntegralListResult;
import com.veltavan.bxjd.ptr.PtrFrameLayout;
import com.veltavan.bxjd.ptr.PtrUIHandler;
import com.veltavan.bxjd.ptr.header.MaterialHeader;
import com.veltavan.bxjd.view.ListDividerDecoration;
import com.veltavan.bxjd.view.base.BasePageActivity;
import com.veltavan.bxjd.view.widget.ProgressLayout;
import com.utils.DensityUtils;
import com.utils.ScreenUtils;

import java.util.List;

public class IntegralListActivity extends BasePageActivity{

    private ActivityIntegralListBinding binding;
    private IntegralListRequest integralListRequest = new IntegralListRequest();
    private SingleTypeAdapter<IntegralViewModel> adapter;
    private IntegralListSubscriber listSubscriber;

    @Override
    protected PtrFrameLayout getPtrLayout() {
        return binding.ptrFrameLayout;
    }

    @Override
    protected RecyclerViewWithFooter getRecyclerView() {
        return binding.integralList;
    }

    @Override
    protected ProgressLayout getProgressLayout() {
        // No progress layout is used; the pull header and the list footer show loading instead.
        return null;
    }

    @Override
    protected void loadData() {
        // Freezes the list layout during the request; both callbacks unfreeze it.
        getRecyclerView().setLayoutFrozen(true);
        // The page index goes out as the request's user key; for example, page 2 sends "2".
        integralListRequest.setUserKey(String.valueOf(pageIndex));
        integralListRequest.subscribeWithCallback(listSubscriber);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_integral_list);
        binding.headView.setLeftImageBtnListener(this::onBackClick);
        binding.headView.setTitle("保贝收支明细", 0, 0);
        adapter = new SingleTypeAdapter<>(mContext, R.layout.item_integral);
        MaterialHeader header = new MaterialHeader(mContext);
        getPtrLayout().setHeaderView(header);
        getPtrLayout().addPtrUIHandler((PtrUIHandler) header);
        getPtrLayout().setPtrHandler(ptrHandler);
        getPtrLayout().setPinContent(true);
        // Keeps the header 60 dp open while a refresh runs.
        getPtrLayout().setOffsetToKeepHeaderWhileLoading(DensityUtils.dp2px(mContext, 60.0F));
        getRecyclerView().setVerticalLinearLayout();
        getRecyclerView().setAdapter(adapter);
        getRecyclerView().setOnLoadMoreListener(loadMoreListener);

        // Built with no background paint and no divider drawable, and with an end margin equal to
        // the screen width.
        ListDividerDecoration decoration = new ListDividerDecoration(mContext).setStartMargin(0)
                .setEndMargin(ScreenUtils.getScreenWidth(mContext)).setBackgroundPaint((Paint) null).setDivider((Drawable)null);
        getRecyclerView().addItemDecoration(decoration);

        // Must exist before the first loadData call, which passes it to the request.
        listSubscriber = new IntegralListSubscriber(this);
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
        // Disposes any pending page request.
        integralListRequest.dispose();

    }

    private final class IntegralListSubscriber extends ResultCallback<IntegralListResult> {

        public IntegralListSubscriber(Activity activity) {
            super(activity);
        }
        @Override
        public void onFailure(Throwable e) {
            super.onFailure(e);
            getPtrLayout().refreshComplete();
            getRecyclerView().setLayoutFrozen(false);
            // When nothing is shown yet, the list switches to its empty state. Otherwise pageIndex
            // steps back by one (for example, 3 to 2, and never below 0) and the footer returns to
            // loading.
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
        public void onSuccess(IntegralListResult result) {
            super.onSuccess(result);
            getPtrLayout().refreshComplete();
            getRecyclerView().setLayoutFrozen(false);
            // A null data field also ends in the empty state, but the empty layout and refresh
            // layout keep their current visibility.
            if (result.data != null) {
                List<IntegralViewModel> list = IntegralViewModel.parseFromData(result.data);
                if (list.size() == 0) {
                    // An empty page 0 means there are no records, so the adapter is cleared and
                    // the refresh layout is hidden behind the empty layout. An empty later page
                    // marks the end of the list.
                    if (pageIndex == 0) {
                        adapter.clear();
                        binding.emptyLayout.setVisibility(View.VISIBLE);
                        getPtrLayout().setVisibility(View.GONE);
                        getRecyclerView().setEmpty();
                    } else {
                        getRecyclerView().setEnd();
                    }
                } else {
                    // Page 0 replaces the items, as after a refresh, and later pages append. In
                    // both cases the empty layout is hidden and the footer is set to loading for
                    // more.
                    if (pageIndex == 0) {
                        adapter.set(list);
                    } else {
                        adapter.addAll(list);
                    }
                    binding.emptyLayout.setVisibility(View.GONE);
                    getPtrLayout().setVisibility(View.VISIBLE);
                    getRecyclerView().setLoading();
                }
            } else {
                getRecyclerView().setEmpty();
            }
        }
    }

}
