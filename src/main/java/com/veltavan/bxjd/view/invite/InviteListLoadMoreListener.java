/*
 * Adapts the invite list's load-more callback: each retry call asks InviteListActivity.loadMore
 * for the next page, which it ignores while the invite count is 0.
 */
package com.veltavan.bxjd.view.invite;

import com.veltavan.bxjd.loadmore.LoadMoreListener;

final class InviteListLoadMoreListener implements LoadMoreListener {
  private final InviteListActivity activity;

  private InviteListLoadMoreListener(InviteListActivity activity) {
    this.activity = activity;
  }

  public static LoadMoreListener create(InviteListActivity activity) {
    return new InviteListLoadMoreListener(activity);
  }

  @Override public void retry() {
    activity.loadMore();
  }
}
