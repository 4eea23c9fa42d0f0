/*
 * Forwards a click to the activity's cancel handler, first reporting the click to the GrowingIO
 * agent. The private constructor means the static create method is the only way to build one, and
 * each instance is bound to one activity.
 */
package com.veltavan.bxjd.view;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class ClipPictureClickListener implements View.OnClickListener {
    private final ClipPictureActivity activity;

    private ClipPictureClickListener(ClipPictureActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(ClipPictureActivity activity) {
        return new ClipPictureClickListener(activity);
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        activity.onCancelClick(view);
    }
}
