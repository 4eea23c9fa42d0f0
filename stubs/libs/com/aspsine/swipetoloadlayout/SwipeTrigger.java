/*
 * Stand-in for SwipeToLoadLayout (com.aspsine.swipetoloadlayout, not served by Maven Central):
 * the callbacks a header or footer view receives while it is pulled out and put back.
 */
package com.aspsine.swipetoloadlayout;

public interface SwipeTrigger {
    void onPrepare();

    void onMove(int y, boolean isComplete, boolean automatic);

    void onRelease();

    void onComplete();

    void onReset();
}
