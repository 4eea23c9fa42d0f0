/*
 * Forwards taps to QuestionAskActivity.onCloseClick after handing the click to the GrowingIO
 * VdsAgent; the private constructor leaves create as the only way to obtain one.
 */
package com.veltavan.bxjd.view.insurance.question;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class QuestionAskSubmitClickListener implements View.OnClickListener {

    private final QuestionAskActivity activity;

    private QuestionAskSubmitClickListener(QuestionAskActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(QuestionAskActivity activity) {
        return new QuestionAskSubmitClickListener(activity);
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        // The click is reported first, before the activity handler runs.
        VdsAgent.onClick(this, view);
        activity.onCloseClick(view);
    }
}
