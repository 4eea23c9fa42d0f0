/*
 * Click listener that reports each click to the GrowingIO agent, then hands the clicked view to
 * the activity's onBackClick.
 */
package com.veltavan.bxjd.view.insurance.policy;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class InsuranceAddFirstClickListener implements View.OnClickListener {
    private final InsuranceAddFirstActivity activity;

    private InsuranceAddFirstClickListener(InsuranceAddFirstActivity activity) {
        this.activity = activity;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        // The analytics call runs before the forward, so the click is recorded even if onBackClick
        // finishes the activity.
        VdsAgent.onClick(this, view);
        activity.onBackClick(view);
    }

    public static View.OnClickListener create(InsuranceAddFirstActivity activity) {
        return new InsuranceAddFirstClickListener(activity);
    }
}
