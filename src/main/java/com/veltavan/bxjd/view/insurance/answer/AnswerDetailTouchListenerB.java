/*
 * Routes touch events from a view to the activity's onScrollTouch.
 */
package com.veltavan.bxjd.view.insurance.answer;

import android.view.MotionEvent;
import android.view.View;

final class AnswerDetailTouchListenerB  implements View.OnTouchListener {
  private final AnswerDetailActivity activity;

  private AnswerDetailTouchListenerB(AnswerDetailActivity activity) {
    this.activity = activity;
  }

  public static View.OnTouchListener create(AnswerDetailActivity activity) {
    return new AnswerDetailTouchListenerB(activity);
  }

  @Override
  public boolean onTouch(View view, MotionEvent motionEvent) {
    // The boolean is returned unchanged, so the activity alone decides whether Android treats the
    // touch as consumed.
    return activity.onScrollTouch(view, motionEvent);
  }
}
