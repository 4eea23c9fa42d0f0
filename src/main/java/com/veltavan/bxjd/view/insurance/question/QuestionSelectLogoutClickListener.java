/*
 * Routes taps on the askImmediateLayout panel to QuestionSelectActivity.logout, which opens the
 * question-ask screen and finishes, after the GrowingIO VdsAgent sees the click.
 */
package com.veltavan.bxjd.view.insurance.question;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class QuestionSelectLogoutClickListener implements View.OnClickListener {

    private final QuestionSelectActivity activity;

    private QuestionSelectLogoutClickListener(QuestionSelectActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(QuestionSelectActivity activity) {
        return new QuestionSelectLogoutClickListener(activity);
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        // Despite its name, the called method only navigates and closes this screen.
        activity.logout(view);
    }
}
