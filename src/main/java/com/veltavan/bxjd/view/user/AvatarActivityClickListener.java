/*
 * Click listener that forwards every click to AvatarActivity.onBackClick, created only through the
 * static create factory so callers get a plain View.OnClickListener.
 */
package com.veltavan.bxjd.view.user;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class AvatarActivityClickListener implements View.OnClickListener {
    private final AvatarActivity activity;

    private AvatarActivityClickListener(AvatarActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(AvatarActivity activity) {
        return new AvatarActivityClickListener(activity);
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // VdsAgent is told about the click first, then the activity handles it.
        VdsAgent.onClick(this,v);
        activity.onBackClick(v);
    }
}
