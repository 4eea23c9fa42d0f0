/*
 * Stand-in for SwipeToLoadLayout (com.aspsine.swipetoloadlayout, not served by Maven Central):
 * told by the layout when the next page is to be loaded.
 */
package com.aspsine.swipetoloadlayout;

public interface OnLoadMoreListener {
    void onLoadMore();
}
