/*
 * Sends taps to QuestionAutoAskAlreadyActivity.openCompanyPicker, letting the GrowingIO VdsAgent
 * record the click first; callers get instances from create, since the constructor is private.
 */
package com.veltavan.bxjd.view.insurance.question;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class QuestionAutoAskAlreadyCloseClickListener implements View.OnClickListener {

    private final QuestionAutoAskAlreadyActivity activity;

    private QuestionAutoAskAlreadyCloseClickListener(QuestionAutoAskAlreadyActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(QuestionAutoAskAlreadyActivity activity) {
        return new QuestionAutoAskAlreadyCloseClickListener(activity);
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        // The tapped view goes through unchanged, so the activity can tell which view fired.
        activity.openCompanyPicker(view);
    }
}
