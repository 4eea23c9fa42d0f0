/*
 * Shows the consultant's case list with pull-to-refresh and load-more paging. pageIndex,
 * ptrHandler and loadMoreListener come from BasePageActivity, and this class supplies the views
 * through its getters. loadData sends the current pageIndex with one reused request.
 * CaseListCallback then fills the adapter, shows or hides the empty text and sets the footer's
 * state. On failure, it steps pageIndex back so that page can be asked for again.
 */
package com.veltavan.bxjd.view.consultant;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.dalranix.lib_widget.supportadapter.OnItemClickListener;
import com.veltavan.bxjd.ActivityNavigator;
import com.veltavan.bxjd.R;
import com.veltavan.bxjd.adapter.counselor.CaseListAdapter;
import com.veltavan.bxjd.loadmore.RecyclerViewWithFooter;
import com.veltavan.bxjd.network.ResultCallback;
import com.veltavan.bxjd.network.request.consultant.CaseListRequest;
import com.veltavan.bxjd.network.result.workbeach.CaseListResult;
import com.veltavan.bxjd.ptr.PtrFrameLayout;
import com.veltavan.bxjd.ptr.header.MaterialHeader;
import com.veltavan.bxjd.view.base.BasePageActivity;
import com.veltavan.bxjd.view.widget.HeadView;
import com.veltavan.bxjd.view.widget.ProgressLayout;
import com.utils.DensityUtils;

/**
 * 案例列表: the consultant's cases page by page; a row opens the case's H5 page.
 */
public class CaseListActivity extends BasePageActivity {

    private PtrFrameLayout ptrFrame;
    private RecyclerViewWithFooter caseList;
    private View emptyView;
    private CaseListAdapter adapter;
    /**
     * A single request is reused for every page and cancelled in onDestroy.
     */
    private CaseListRequest request = new CaseListRequest();

    @Override
    protected PtrFrameLayout getPtrLayout() {
        return ptrFrame;
    }

    @Override
    protected RecyclerViewWithFooter getRecyclerView() {
        return caseList;
    }

    @Override
    protected ProgressLayout getProgressLayout() {
        // There is no progress layout; loading shows through the pull header and the list footer.
        return null;
    }

    @Override
    protected void loadData() {
        // The page is sent as a string; the callback treats pageIndex 0 as the first page.
        request.setPage(String.valueOf(pageIndex));
        request.execute(new CaseListCallback(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_case_list);
        HeadView headView = (HeadView) findViewById(R.id.head_view);
        headView.setTitle("案例列表", 0, 0);
        headView.setLeftImageBtnListener(v -> finish());
        ptrFrame = (PtrFrameLayout) findViewById(R.id.ptr_frame_layout);
        caseList = (RecyclerViewWithFooter) findViewById(R.id.rv_case);
        emptyView = findViewById(R.id.tv_empty);

        adapter = new CaseListAdapter(this, null, R.layout.item_case_list);
        adapter.setOnItemClickListener(new OnItemClickListener<CaseListAdapter.CaseItem>() {
            @Override
            public void onItemClick(ViewGroup parent, View view, CaseListAdapter.CaseItem item, int position) {
                ActivityNavigator.openH5Page(CaseListActivity.this, "/promotion/caseDetails?id=" + item.getId());
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, CaseListAdapter.CaseItem item, int position) {
                return false;
            }
        });

        MaterialHeader header = new MaterialHeader(mContext);
        ptrFrame.setHeaderView(header);
        ptrFrame.addPtrUIHandler(header);
        ptrFrame.setPtrHandler(ptrHandler);
        ptrFrame.setPinContent(true);
        // The 60dp offset matches MaterialHeader's 15dp + 30dp + 15dp.
        ptrFrame.setOffsetToKeepHeaderWhileLoading(DensityUtils.dp2px(mContext, 60f));

        caseList.setVerticalLinearLayout();
        caseList.setAdapter(adapter);
        caseList.setOnLoadMoreListener(loadMoreListener);
        loadData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        request.cancel();
    }

    private final class CaseListCallback extends ResultCallback<CaseListResult> {
        CaseListCallback(Activity activity) {
            super(activity);
        }

        @Override
        public void onFailure(Throwable e) {
            super.onFailure(e);
            // refreshComplete runs for failure and for success, so the pull header retracts either
            // way.
            ptrFrame.refreshComplete();
            // The footer's retry asks for the failed page again.
            if (pageIndex != 0) {
                pageIndex--;
                caseList.loadMoreError();
            }
        }

        @Override
        public void onSuccess(CaseListResult result) {
            super.onSuccess(result);
            ptrFrame.refreshComplete();
            // A null list counts as empty.
            boolean none = result.data == null || result.data.isEmpty();
            // The first page replaces all rows, as after a refresh; the empty text shows only when
            // that page is empty.
            if (pageIndex == 0) {
                adapter.setDatas(result.data);
                emptyView.setVisibility(none ? View.VISIBLE : View.GONE);
            } else if (!none) {
                adapter.addDatas(result.data);
            }
            // An empty page ends paging; for example, page 4 returning [] calls setEnd, while a
            // non-empty page keeps the footer ready to load more.
            if (none) {
                caseList.setEnd();
            } else {
                caseList.setLoading();
            }
        }
    }
}
