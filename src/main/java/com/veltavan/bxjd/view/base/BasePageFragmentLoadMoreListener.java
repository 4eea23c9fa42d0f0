/*
 * Load-more callback for paged fragments. retry advances the fragment's page index and reloads
 * through loadNextPage. Instances come only from create.
 */
package com.veltavan.bxjd.view.base;

import com.veltavan.bxjd.loadmore.LoadMoreListener;

final class BasePageFragmentLoadMoreListener implements LoadMoreListener {
  private final BasePageFragment fragment;

  private BasePageFragmentLoadMoreListener(BasePageFragment fragment) {
    this.fragment = fragment;
  }

  public static LoadMoreListener create(BasePageFragment fragment) {
    return new BasePageFragmentLoadMoreListener(fragment);
  }

  @Override public void retry() {
    fragment.loadNextPage();
  }
}
