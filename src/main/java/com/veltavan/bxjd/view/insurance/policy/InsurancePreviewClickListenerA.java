/*
 * Click listener that reports each click to the GrowingIO agent, then hands the clicked view to
 * InsurancePreviewActivity.onBackClick.
 */
package com.veltavan.bxjd.view.insurance.policy;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class InsurancePreviewClickListenerA implements View.OnClickListener {
    private final InsurancePreviewActivity activity;

    private InsurancePreviewClickListenerA(InsurancePreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        activity.onBackClick(view);
    }

    /**
     * The only way to build the listener, since the constructor is private; the listener holds the
     * activity for as long as a view keeps it.
     */
    public static View.OnClickListener create(InsurancePreviewActivity activity) {
        return new InsurancePreviewClickListenerA(activity);
    }
}
