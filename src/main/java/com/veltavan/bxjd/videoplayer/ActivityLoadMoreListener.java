/*
 * Adapts a VideoPlayActivity to the LoadMoreListener interface, so a retry request from the
 * load-more component calls the activity's loadNextPage.
 */
package com.veltavan.bxjd.videoplayer;

import com.veltavan.bxjd.loadmore.LoadMoreListener;

final class ActivityLoadMoreListener implements LoadMoreListener {

    private final VideoPlayActivity activity;

    private ActivityLoadMoreListener(VideoPlayActivity activity) {
        this.activity = activity;
    }

    public static LoadMoreListener create(VideoPlayActivity activity) {
        return new ActivityLoadMoreListener(activity);
    }

    @Override
    public void retry() {
        activity.loadNextPage();
    }
}
