/*
 * Click handler for the sure view of a GoodAtDialog, built only through create because the
 * constructor is private.
 */
package com.veltavan.bxjd.view.widget;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * 确定.
 */
final class GoodAtSureClickListener implements View.OnClickListener {

    private final GoodAtDialog dialog;

    private GoodAtSureClickListener(GoodAtDialog dialog) {
        this.dialog = dialog;
    }

    public static View.OnClickListener create(GoodAtDialog dialog) {
        return new GoodAtSureClickListener(dialog);
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        // VdsAgent gets the click first. Then onSure sends the list of flagged items to the
        // listener.
        VdsAgent.onClick(this, view);
        dialog.onSure(view);
    }

}
