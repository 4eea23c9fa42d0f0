/*
 * Dismiss hook for ReportDialog. Whenever the popup closes, by any route, it calls reductionBg on
 * the activity, the counterpart of darkBg in ReportDialog.show().
 */
package com.veltavan.bxjd.view.widget;

import android.widget.PopupWindow;

import com.veltavan.bxjd.view.base.BaseActivity;

/**
 * 退出.
 */
final class ReportDismissListener implements PopupWindow.OnDismissListener {

    private final BaseActivity activity;

    private ReportDismissListener(BaseActivity activity) {
        this.activity = activity;
    }

    public static PopupWindow.OnDismissListener create(BaseActivity activity) {
        return new ReportDismissListener(activity);
    }

    @Override
    public void onDismiss() {
        activity.reductionBg();
    }

}
