/*
 * Load-more callback for paged activities. retry advances the activity's page index and reloads
 * through loadNextPage. Instances come only from create.
 */
package com.veltavan.bxjd.view.base;

import com.veltavan.bxjd.loadmore.LoadMoreListener;

final class BasePageActivityLoadMoreListener implements LoadMoreListener {
  private final BasePageActivity activity;

  private BasePageActivityLoadMoreListener(BasePageActivity activity) {
    this.activity = activity;
  }

  public static LoadMoreListener create(BasePageActivity activity) {
    return new BasePageActivityLoadMoreListener(activity);
  }

  @Override public void retry() {
    activity.loadNextPage();
  }
}
