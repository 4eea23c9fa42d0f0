/*
 * Routes taps to QuestionAutoAskWantActivity.onBackClick, after handing the click to the GrowingIO
 * VdsAgent; instances come only from create, since the constructor is private.
 */
package com.veltavan.bxjd.view.insurance.question;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class QuestionAutoAskWantCloseClickListener implements View.OnClickListener {

    private final QuestionAutoAskWantActivity activity;

    private QuestionAutoAskWantCloseClickListener(QuestionAutoAskWantActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(QuestionAutoAskWantActivity activity) {
        return new QuestionAutoAskWantCloseClickListener(activity);
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        // The activity handler runs after tracking and receives the same view.
        activity.onBackClick(view);
    }
}
