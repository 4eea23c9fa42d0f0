/*
 * Click listener that first passes each click to VdsAgent, then calls the answer fragment's
 * onMessageClick with the clicked view, so the fragment decides what happens.
 */
package com.veltavan.bxjd.view.main;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class InsuranceAnswerFirstButtonClickListener implements View.OnClickListener {

    private final InsuranceAnswerFragment fragment;

    private InsuranceAnswerFirstButtonClickListener(InsuranceAnswerFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(final InsuranceAnswerFragment fragment) {
        return new InsuranceAnswerFirstButtonClickListener(fragment);
    }


    @Override
    @Instrumented
    public void onClick(View v) {
        // VdsAgent is called before the fragment's handler, so it sees the click even if the
        // handler throws.
        VdsAgent.onClick(this, v);
        this.fragment.onMessageClick(v);
    }
}
