/*
 * Click listener that reports each click to the GrowingIO agent, then calls
 * TellFriendsActivity.onPickContactClick; initView attaches it to the contact-picker button in
 * every scene.
 */
package com.veltavan.bxjd.view.insurance.policy;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class TellFriendsClickListenerF implements View.OnClickListener {
    private final TellFriendsActivity activity;

    private TellFriendsClickListenerF(TellFriendsActivity activity) {
        this.activity = activity;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        activity.onPickContactClick(view);
    }

    /**
     * Private constructor plus factory; the listener keeps the activity reachable as long as the
     * button holds it.
     */
    public static View.OnClickListener create(TellFriendsActivity activity) {
        return new TellFriendsClickListenerF(activity);
    }
}
