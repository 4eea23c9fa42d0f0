/*
 * Forwards taps on a view to QuestionAskActivity.onNextClick, giving the GrowingIO VdsAgent the
 * click first; the private constructor leaves create as the only way to build one.
 */
package com.veltavan.bxjd.view.insurance.question;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class QuestionAskCloseClickListener implements View.OnClickListener {

    private final QuestionAskActivity activity;

    private QuestionAskCloseClickListener(QuestionAskActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(QuestionAskActivity activity) {
        return new QuestionAskCloseClickListener(activity);
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        // The activity decides what the tap does; this class keeps only the activity reference.
        activity.onNextClick(view);
    }
}
