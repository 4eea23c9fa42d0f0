/*
 * Click listener that first passes each click to VdsAgent, then hands the clicked view to the
 * insurance fragment's onPickImageClick, where the actual behaviour lives.
 */
package com.veltavan.bxjd.view.main;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class InsurancePickImageClickListener implements View.OnClickListener {

    private final InsuranceFragment fragment;

    private InsurancePickImageClickListener(InsuranceFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(final InsuranceFragment fragment) {
        return new InsurancePickImageClickListener(fragment);
    }


    @Override
    @Instrumented
    public void onClick(View v) {
        // VdsAgent is called before the fragment's handler, so it sees the click even if the
        // handler throws.
        VdsAgent.onClick(this, v);
        this.fragment.onPickImageClick(v);
    }
}
