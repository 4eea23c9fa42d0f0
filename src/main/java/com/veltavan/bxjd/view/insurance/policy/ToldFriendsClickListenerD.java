/*
 * Click listener that reports each click to the GrowingIO agent, then calls
 * ToldFriendsActivity.onCloseClick; initView sets it as the header's left button in the edit
 * scene.
 */
package com.veltavan.bxjd.view.insurance.policy;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class ToldFriendsClickListenerD implements View.OnClickListener {
    private final ToldFriendsActivity activity;

    private ToldFriendsClickListenerD(ToldFriendsActivity activity) {
        this.activity = activity;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        activity.onCloseClick(view);
    }

    /**
     * Private constructor plus factory; the listener keeps the activity reachable as long as the
     * header holds it.
     */
    public static View.OnClickListener create(ToldFriendsActivity activity) {
        return new ToldFriendsClickListenerD(activity);
    }
}
