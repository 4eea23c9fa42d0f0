/*
 * Click listener that first passes each click to VdsAgent, then hands the clicked view to the
 * activity's onLeftButtonClick, where the actual behaviour lives.
 */
package com.veltavan.bxjd.view.main;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class OperationalActivityClickListener implements View.OnClickListener {

    private final OperationalActivity activity;

    private OperationalActivityClickListener(final OperationalActivity activity) {

        this.activity = activity;
    }

    public static View.OnClickListener create(final OperationalActivity activity) {
        return new OperationalActivityClickListener(activity);
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // VdsAgent is called before the activity's handler, so it sees the click even if the
        // handler throws.
        VdsAgent.onClick(this, v);
        this.activity.onLeftButtonClick(v);
    }
}
