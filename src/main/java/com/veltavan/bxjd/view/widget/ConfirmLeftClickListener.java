/*
 * Click handler for ConfirmDialog's left button, built only through create because the constructor
 * is private.
 */
package com.veltavan.bxjd.view.widget;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * 左侧按钮.
 */
final class ConfirmLeftClickListener implements View.OnClickListener {

    private final ConfirmDialog dialog;

    private ConfirmLeftClickListener(ConfirmDialog dialog) {
        this.dialog = dialog;
    }

    public static View.OnClickListener create(ConfirmDialog dialog) {
        return new ConfirmLeftClickListener(dialog);
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        // VdsAgent gets the click first. Then onLeft calls the dialog's listener, if one is set.
        VdsAgent.onClick(this, view);
        dialog.onLeft(view);
    }

}
