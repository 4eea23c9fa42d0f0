/*
 * Click handler for the cancel view of a GoodAtDialog, built only through create because the
 * constructor is private.
 */
package com.veltavan.bxjd.view.widget;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * 取消.
 */
final class GoodAtCancelClickListener implements View.OnClickListener {

    private final GoodAtDialog dialog;

    private GoodAtCancelClickListener(GoodAtDialog dialog) {
        this.dialog = dialog;
    }

    public static View.OnClickListener create(GoodAtDialog dialog) {
        return new GoodAtCancelClickListener(dialog);
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        // VdsAgent gets the click first. Then the dialog's onCancel passes it to its listener, if
        // one is set.
        VdsAgent.onClick(this, view);
        dialog.onCancel(view);
    }

}
