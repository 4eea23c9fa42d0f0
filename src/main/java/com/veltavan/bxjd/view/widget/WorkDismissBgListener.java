/*
 * Dismiss handler for WorkExperiencePopupWindow. It calls reductionBg on the activity to undo the
 * darkBg applied by showAtBottom, whichever way the popup closes.
 */
package com.veltavan.bxjd.view.widget;

import android.widget.PopupWindow;

import com.veltavan.bxjd.view.base.BaseActivity;

final class WorkDismissBgListener implements PopupWindow.OnDismissListener {

    private final BaseActivity activity;

    private WorkDismissBgListener(BaseActivity activity) {
        this.activity = activity;
    }

    public static PopupWindow.OnDismissListener create(BaseActivity activity) {
        return new WorkDismissBgListener(activity);
    }

    @Override
    public void onDismiss() {
        activity.reductionBg();
    }
}
