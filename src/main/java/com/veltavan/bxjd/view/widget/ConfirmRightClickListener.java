/*
 * Click handler for ConfirmDialog's right button, built only through create because the
 * constructor is private.
 */
package com.veltavan.bxjd.view.widget;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * 右侧按钮.
 */
final class ConfirmRightClickListener implements View.OnClickListener {

    private final ConfirmDialog dialog;

    private ConfirmRightClickListener(ConfirmDialog dialog) {
        this.dialog = dialog;
    }

    public static View.OnClickListener create(ConfirmDialog dialog) {
        return new ConfirmRightClickListener(dialog);
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        // VdsAgent gets the click first. Then onRight calls the dialog's listener, if one is set.
        VdsAgent.onClick(this, view);
        dialog.onRight(view);
    }

}
