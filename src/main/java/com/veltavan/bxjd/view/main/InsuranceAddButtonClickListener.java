/*
 * Click listener for the insurance screen's add button: each click is first handed to VdsAgent,
 * then passed with its view to the fragment's onAddButtonClick.
 */
package com.veltavan.bxjd.view.main;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class InsuranceAddButtonClickListener implements View.OnClickListener {

    private final InsuranceFragment fragment;

    private InsuranceAddButtonClickListener(InsuranceFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(final InsuranceFragment fragment) {
        return new InsuranceAddButtonClickListener(fragment);
    }


    @Override
    @Instrumented
    public void onClick(View v) {
        // VdsAgent gets the listener and view before the fragment acts, so it sees the click even
        // if the handler throws.
        VdsAgent.onClick(this, v);
        this.fragment.onAddButtonClick(v);
    }
}
