/*
 * Global layout callback that relays every layout pass of the observed view tree to
 * SoftInputResizeHelper.onGlobalChange, which recomputes the content height when the visible area
 * changes.
 */
package com.veltavan.bxjd.view.widget;

import android.view.ViewTreeObserver;

final class GlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    private final SoftInputResizeHelper helper;

    private GlobalLayoutListener(SoftInputResizeHelper helper) {
        this.helper = helper;
    }

    public static ViewTreeObserver.OnGlobalLayoutListener create(SoftInputResizeHelper helper) {
        return new GlobalLayoutListener(helper);
    }

    @Override
    public void onGlobalLayout() {
        helper.onGlobalChange();
    }
}
