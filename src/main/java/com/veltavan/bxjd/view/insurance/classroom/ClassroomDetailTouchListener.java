/*
 * Touch listener that forwards every event to ClassroomDetailActivity.onContentTouch. It returns
 * that method's boolean as the touch result, so the activity decides whether each event is
 * consumed.
 */
package com.veltavan.bxjd.view.insurance.classroom;

import android.view.MotionEvent;
import android.view.View;

final class ClassroomDetailTouchListener implements View.OnTouchListener {
    private final ClassroomDetailActivity activity;

    private ClassroomDetailTouchListener(ClassroomDetailActivity activity) {
        this.activity = activity;
    }

    public static View.OnTouchListener create(ClassroomDetailActivity activity) {
        return new ClassroomDetailTouchListener(activity);
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return activity.onContentTouch(view, event);
    }
}
