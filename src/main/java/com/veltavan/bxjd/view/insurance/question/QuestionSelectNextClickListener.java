/*
 * Routes taps on the askAlreadyLayout panel to QuestionSelectActivity.startAutoAskAlready, after
 * handing the click to the GrowingIO VdsAgent.
 */
package com.veltavan.bxjd.view.insurance.question;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class QuestionSelectNextClickListener implements View.OnClickListener {

    private final QuestionSelectActivity activity;

    private QuestionSelectNextClickListener(QuestionSelectActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(QuestionSelectActivity activity) {
        return new QuestionSelectNextClickListener(activity);
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        // Launches the next screen with whatever askTypeId the activity holds at tap time.
        activity.startAutoAskAlready(view);
    }
}
