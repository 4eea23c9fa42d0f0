/*
 * Click handler for ReportDialog's single button, built only through create because the
 * constructor is private.
 */
package com.veltavan.bxjd.view.widget;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * 确定.
 */
final class ReportConfirmClickListener implements View.OnClickListener {

    private final ReportDialog dialog;

    private ReportConfirmClickListener(ReportDialog dialog) {
        this.dialog = dialog;
    }

    public static View.OnClickListener create(ReportDialog dialog) {
        return new ReportConfirmClickListener(dialog);
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        // VdsAgent gets the click first. Then the dialog's onConfirm calls its listener, if one is
        // set.
        VdsAgent.onClick(this, view);
        dialog.onConfirm(view);
    }

}
