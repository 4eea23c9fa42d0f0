/*
 * Base for paged list activities. Pull-to-refresh goes through ptrHandler, which resets pageIndex
 * to 0 and calls loadData. Load-more retries go through loadMoreListener, which advances pageIndex
 * and calls loadData. Subclasses supply the layouts, implement loadData to fetch the page given by
 * pageIndex, and attach both listeners to their views.
 */
package com.veltavan.bxjd.view.base;

import android.os.Bundle;
import android.view.View;

import com.veltavan.bxjd.loadmore.LoadMoreListener;
import com.veltavan.bxjd.loadmore.RecyclerViewWithFooter;
import com.veltavan.bxjd.ptr.PtrFrameLayout;
import com.veltavan.bxjd.ptr.PtrHandler;
import com.veltavan.bxjd.ptr.PtrUtils;
import com.veltavan.bxjd.view.widget.ProgressLayout;

public abstract class BasePageActivity extends BaseActivity {

  /**
   * Zero-based page cursor that loadData reads to choose which page to fetch.
   */
  public int pageIndex = 0;

  /**
   * When true, pull-to-refresh is refused whatever the scroll position.
   */
  public boolean refreshDisabled = false;

  public PtrHandler ptrHandler = new PtrHandler() {

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
      return canDoRefresh(frame, content, header);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
      pageIndex = 0;
      loadData();
      // The footer is reset after the reload starts. The null check allows subclasses without a
      // list view.
      if (getRecyclerView() != null) {
        getRecyclerView().resetLoadMore();
      }
    }
  };
  /**
   * Built when the activity is constructed, so it already refers to this activity before onCreate.
   */
  public LoadMoreListener loadMoreListener = BasePageActivityLoadMoreListener.create(this);

  protected boolean canDoRefresh(PtrFrameLayout frame, View content, View header) {
    return !refreshDisabled && PtrUtils.canPullDown(frame, content, header);
  }

  protected abstract PtrFrameLayout getPtrLayout();

  protected abstract RecyclerViewWithFooter getRecyclerView();

  protected abstract ProgressLayout getProgressLayout();

  protected abstract void loadData();

  void loadNextPage() {
    pageIndex += 1;
    loadData();
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override protected void onResume() {
    super.onResume();
  }

  @Override protected void onPause() {
    super.onPause();
  }

  @Override protected void onDestroy() {
    super.onDestroy();
  }
}
