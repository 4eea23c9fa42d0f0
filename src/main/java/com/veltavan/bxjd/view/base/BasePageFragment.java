/*
 * Base for paged list fragments. It tracks which page is loading and switches a ProgressLayout
 * between loading, content, empty, error and no-network views. onActivityCreated attaches
 * ptrHandler and loadMoreListener. showLoading sets the loading flag, which blocks
 * pull-to-refresh, and onLoadFinished, showEmptyState and showErrorState clear it. Pages advance
 * through loadNextPage and return to zero on refresh, and page-zero results drive the full-screen
 * states.
 */
package com.veltavan.bxjd.view.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.github.moduth.uiframework.BaseFragment;
import com.veltavan.bxjd.loadmore.LoadMoreListener;
import com.veltavan.bxjd.loadmore.RecyclerViewWithFooter;
import com.veltavan.bxjd.ptr.PtrFrameLayout;
import com.veltavan.bxjd.ptr.PtrHandler;
import com.veltavan.bxjd.ptr.PtrUtils;
import com.veltavan.bxjd.view.widget.LoadingDialog2;
import com.veltavan.bxjd.view.widget.ProgressLayout;
import com.utils.NetworkUtils;

public abstract class BasePageFragment extends BaseFragment {

  public int pageIndex = 0;

  /**
   * Cleared on pull-to-refresh together with pageIndex; nothing else in this class reads it.
   */
  public String pageKey = "";

  /**
   * True between showLoading and any of the finishing state methods.
   */
  public boolean loading = false;

  public View contentView;

  private LoadingDialog2 progressDialog;

  /**
   * The full-screen loading view appears only while this is true. showLoading clears it, and an
   * empty first page sets it again.
   */
  public boolean firstLoad = true;

  public PtrHandler ptrHandler = new PtrHandler() {

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
      return canDoRefresh(frame, content, header);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
      // Both cursors are reset before loadData, so the request targets the first page; the
      // first page's answer sets the footer again, so a shown footer asks for no page meanwhile.
      pageIndex = 0;
      pageKey = "";
      loadData();
    }
  };
  public LoadMoreListener loadMoreListener = BasePageFragmentLoadMoreListener.create(this);

  protected boolean canDoRefresh(PtrFrameLayout frame, View content, View header) {
    // Refuses a new refresh while a load is in flight.
    return !loading && PtrUtils.canPullDown(frame, content, header);
  }

  protected abstract PtrFrameLayout getPtrLayout();

  protected abstract RecyclerViewWithFooter getRecyclerView();

  protected abstract ProgressLayout getProgressLayout();

  protected abstract void loadData();

  void loadNextPage() {
    pageIndex += 1;
    loadData();
  }

  @Override public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // getPtrLayout and getRecyclerView must already return views here, or these calls throw.
    getPtrLayout().setPtrHandler(ptrHandler);
    getRecyclerView().setOnLoadMoreListener(loadMoreListener);
  }

  /**
   * Replaces the field and reattaches it. Setting the field alone would leave the old handler on
   * the layout.
   */
  protected void setPtrHandler2(PtrHandler ptrHandler) {
    this.ptrHandler = ptrHandler;
    getPtrLayout().setPtrHandler(this.ptrHandler);
  }

  protected void setLoadMoreListener(LoadMoreListener loadMoreListener) {
    this.loadMoreListener = loadMoreListener;
    getRecyclerView().setOnLoadMoreListener(this.loadMoreListener);
  }

  public void setNoDataText2(CharSequence text) {
    getProgressLayout().setNoDataText(text);
  }

  /**
   * Reloads at the current pageIndex without resetting it: after page 2 is shown, refresh fetches
   * page 2 again.
   */
  public void refresh() {
    loadData();
  }

  protected void showEmptyState() {
    if (getProgressLayout() != null) {
      getProgressLayout().showEmpty(EmptyRefreshClickListener.create(this));
    }
    // Only page-zero loads end the pull-to-refresh animation here.
    if (pageIndex == 0) {
      getPtrLayout().refreshComplete();
    }
    loading = false;
  }

  void onEmptyRefresh(View view) {
    refresh();
  }

  protected void onLoadFinished() {
    RecyclerView.Adapter adapter = getRecyclerView().getAdapter();
    // 第一页没有数据，或只有一个特殊类型(-404/-403)的条目时显示空页面
    if (pageIndex == 0 && getRecyclerView() != null && adapter != null && (adapter.getItemCount()
        == 0 || (adapter.getItemCount() == 1 && (adapter.getItemViewType(0) == -404
        || adapter.getItemViewType(0) == -403)))) {
      // Resetting firstLoad makes the next page-zero showLoading show the full-screen loading view
      // again.
      firstLoad = true;
      showEmptyState();
    } else {
      if (getProgressLayout() != null) {
        getProgressLayout().showContent();
      }
      if (pageIndex == 0) {
        getPtrLayout().refreshComplete();
      }
      // pageIndex stays on the page just shown; loadNextPage advances it before the next load.
      loading = false;
    }
  }

  protected void showErrorState() {
    // On failure the refresh animation is ended for any page, whereas the success paths end it
    // only on page 0.
    loading = false;
    getPtrLayout().refreshComplete();
    // A failure on a later page leaves the list visible; only a page-zero failure replaces it with
    // an error view.
    if (pageIndex == 0 && getProgressLayout() != null) {
      // Connectivity at the moment of failure decides between the error view and the no-network
      // view.
      if (NetworkUtils.isNetworkAvailable(getContext())) {
        getProgressLayout().showError(NetworkRetryClickListener.create(this));
      } else {
        getProgressLayout().showNoNetwork(NoNetworkRetryClickListener.create(this));
      }
    }
  }

  /**
   * Both retry paths reload at the same pageIndex that failed.
   */
  void onNetworkRetry(View view) {
    loadData();
  }

  void onNoNetworkRetry(View view) {
    loadData();
  }

  protected void showLoading() {
    loading = true;
    // On first open, pageIndex 0 with firstLoad true shows the loading view. A later refresh finds
    // firstLoad false, so the list stays and only the pull header animates.
    if (pageIndex == 0 && firstLoad && getProgressLayout() != null) {
      getProgressLayout().showLoading();
    }
    firstLoad = false;
  }

  public void showProgress(Context context) {
    if (progressDialog == null) {
      // The dialog is built with the first context passed and reused afterwards, even if a later
      // call passes another context.
      progressDialog = new LoadingDialog2(context);
    }
    progressDialog.show();
  }

  public void hideProgress() {
    if (progressDialog != null) {
      progressDialog.cancel();
    }
  }
}
