/*
 * Passes touch events on a view to QuestionDetailActivity.onListTouch and returns its answer
 * unchanged.
 */
package com.veltavan.bxjd.view.insurance.question;

import android.view.MotionEvent;
import android.view.View;

final class QuestionDetailTouchListener implements View.OnTouchListener {

    private final QuestionDetailActivity activity;

    private QuestionDetailTouchListener(QuestionDetailActivity activity) {
        this.activity = activity;
    }

    public static View.OnTouchListener create(QuestionDetailActivity activity) {
        return new QuestionDetailTouchListener(activity);
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // By Android's contract, true consumes the event so the view's own touch handling is
        // skipped, while false lets it proceed.
        return activity.onListTouch(view, motionEvent);
    }
}
