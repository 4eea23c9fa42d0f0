/*
 * Passes each animation frame of a ValueAnimator on to EvaluationResultsActivity.onScoreUpdate.
 */
package com.veltavan.bxjd.view.evaluation;

import android.animation.ValueAnimator;

final class EvaluationResultsAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
  private final EvaluationResultsActivity arg$1;

  private EvaluationResultsAnimatorListener(EvaluationResultsActivity arg$1) {
    this.arg$1 = arg$1;
  }

  /**
   * Each call gives a separate listener, and all of them forward to the same activity method.
   */
  public static ValueAnimator.AnimatorUpdateListener lambdaFactory$(EvaluationResultsActivity evaluationResultsActivity) {
    return new EvaluationResultsAnimatorListener(evaluationResultsActivity);
  }

  @Override
  public void onAnimationUpdate(ValueAnimator valueAnimator) {
    // This runs once per animation frame. The activity gets the whole animator, not a value
    // already read from it.
    this.arg$1.onScoreUpdate(valueAnimator);
  }
}
