/*
 * Stand-in for SwipeToLoadLayout (com.aspsine.swipetoloadlayout, not served by Maven Central):
 * marks the header view; told when the refresh starts.
 */
package com.aspsine.swipetoloadlayout;

public interface SwipeRefreshTrigger {
    void onRefresh();
}
