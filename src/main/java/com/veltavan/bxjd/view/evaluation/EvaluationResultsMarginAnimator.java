/*
 * Keeps one MarginLayoutParams object and passes it, with the current animator, to
 * EvaluationResultsActivity.animateTopMargin on every animation frame.
 */
package com.veltavan.bxjd.view.evaluation;

import android.animation.ValueAnimator;
import android.view.ViewGroup;

final class EvaluationResultsMarginAnimator implements ValueAnimator.AnimatorUpdateListener {
  private final EvaluationResultsActivity    arg$1;
  /**
   * The activity receives the same instance on each frame, so the listener holds no copy of its
   * own.
   */
  private final ViewGroup.MarginLayoutParams arg$2;

  private EvaluationResultsMarginAnimator(EvaluationResultsActivity evaluationResultsActivity,
      ViewGroup.MarginLayoutParams marginLayoutParams) {
    this.arg$1 = evaluationResultsActivity;
    this.arg$2 = marginLayoutParams;
  }

  /**
   * Each call builds a separate listener. Two listeners built from the same params object pass
   * that one object to the activity.
   */
  public static ValueAnimator.AnimatorUpdateListener lambdaFactory$(EvaluationResultsActivity arg$1, ViewGroup.MarginLayoutParams arg$2) {
    return new EvaluationResultsMarginAnimator(arg$1, arg$2);
  }

  @Override
  public void onAnimationUpdate(ValueAnimator valueAnimator) {
    // The animator comes last, and it is the only argument that changes between frames.
    this.arg$1.animateTopMargin(this.arg$2, valueAnimator);
  }
}
