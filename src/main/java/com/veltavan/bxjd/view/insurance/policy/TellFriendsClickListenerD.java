/*
 * Click listener that reports each click to the GrowingIO agent, then calls
 * TellFriendsActivity.onSkipShareClick; initView attaches it to the save button in the skip scene.
 */
package com.veltavan.bxjd.view.insurance.policy;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class TellFriendsClickListenerD implements View.OnClickListener {
    private final TellFriendsActivity activity;

    private TellFriendsClickListenerD(TellFriendsActivity activity) {
        this.activity = activity;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        activity.onSkipShareClick(view);
    }

    /**
     * Private constructor plus factory; the listener keeps the activity reachable as long as the
     * button holds it.
     */
    public static View.OnClickListener create(TellFriendsActivity activity) {
        return new TellFriendsClickListenerD(activity);
    }
}
