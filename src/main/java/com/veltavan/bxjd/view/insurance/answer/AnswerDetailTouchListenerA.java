/*
 * Routes touch events from a view to the activity's onListTouch.
 */
package com.veltavan.bxjd.view.insurance.answer;

import android.view.MotionEvent;
import android.view.View;

final class AnswerDetailTouchListenerA  implements View.OnTouchListener {
  private final AnswerDetailActivity activity;

  private AnswerDetailTouchListenerA(AnswerDetailActivity activity) {
    this.activity = activity;
  }

  public static View.OnTouchListener create(AnswerDetailActivity activity) {
    return new AnswerDetailTouchListenerA(activity);
  }

  @Override
  public boolean onTouch(View view, MotionEvent motionEvent) {
    // The boolean is returned unchanged, so the activity alone decides whether Android treats the
    // touch as consumed.
    return activity.onListTouch(view, motionEvent);
  }
}
