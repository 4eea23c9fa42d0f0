/*
 * Stand-in for SwipeToLoadLayout (com.aspsine.swipetoloadlayout, not served by Maven Central):
 * told by the layout when the list is to be refreshed.
 */
package com.aspsine.swipetoloadlayout;

public interface OnRefreshListener {
    void onRefresh();
}
