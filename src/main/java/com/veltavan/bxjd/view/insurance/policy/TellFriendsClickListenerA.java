/*
 * Click listener that reports each click to the GrowingIO agent, then calls
 * TellFriendsActivity.onBackClick; initView sets it as the header's left button outside the skip
 * scene.
 */
package com.veltavan.bxjd.view.insurance.policy;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class TellFriendsClickListenerA implements View.OnClickListener {
    private final TellFriendsActivity activity;

    private TellFriendsClickListenerA(TellFriendsActivity activity) {
        this.activity = activity;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        activity.onBackClick(view);
    }

    /**
     * Private constructor plus factory; the listener keeps the activity reachable as long as the
     * header holds it.
     */
    public static View.OnClickListener create(TellFriendsActivity activity) {
        return new TellFriendsClickListenerA(activity);
    }
}
