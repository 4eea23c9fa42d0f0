/*
 * Relays focus changes of a view to QuestionAskActivity.onTitleFocusChange, passing along the view
 * and whether it gained or lost focus.
 */
package com.veltavan.bxjd.view.insurance.question;

import android.view.View;

final class QuestionAskFocusChangeListener implements View.OnFocusChangeListener {

    private final QuestionAskActivity activity;

    private QuestionAskFocusChangeListener(QuestionAskActivity activity) {
        this.activity = activity;
    }

    public static View.OnFocusChangeListener create(QuestionAskActivity activity) {
        return new QuestionAskFocusChangeListener(activity);
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // Runs on both gain and loss of focus, so the activity must check hasFocus itself.
        activity.onTitleFocusChange(view, hasFocus);
    }
}
