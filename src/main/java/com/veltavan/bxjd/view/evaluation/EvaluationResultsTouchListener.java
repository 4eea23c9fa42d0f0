/*
 * Hands each touch event on a view to EvaluationResultsActivity.onDragTouch and returns that
 * method's answer as its own.
 */
package com.veltavan.bxjd.view.evaluation;

import android.view.MotionEvent;
import android.view.View;

final class EvaluationResultsTouchListener implements View.OnTouchListener {
  private final EvaluationResultsActivity arg$1;

  private EvaluationResultsTouchListener(EvaluationResultsActivity arg$1) {
    this.arg$1 = arg$1;
  }

  public static View.OnTouchListener lambdaFactory$(EvaluationResultsActivity arg$1) {
    return new EvaluationResultsTouchListener(arg$1);
  }

  @Override
  public boolean onTouch(View view, MotionEvent event) {
    // The activity decides whether the event is consumed. Returning true stops Android from
    // passing this event on to the view's own touch handling.
    return this.arg$1.onDragTouch(view, event);
  }
}
