/*
 * Click handler for the cancel view of a ConsumerDialog, built only through create because the
 * constructor is private.
 */
package com.veltavan.bxjd.view.widget;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * 取消.
 */
final class ConsumerCancelClickListener implements View.OnClickListener {

    private final ConsumerDialog dialog;

    private ConsumerCancelClickListener(ConsumerDialog dialog) {
        this.dialog = dialog;
    }

    public static View.OnClickListener create(ConsumerDialog dialog) {
        return new ConsumerCancelClickListener(dialog);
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
