/*
 * Takes a LayoutParams object and four float settings when it is built, then passes them together
 * with the current animator to EvaluationResultsActivity.animateLayoutSize on every animation
 * frame. Only the animator argument differs from one frame to the next.
 */
package com.veltavan.bxjd.view.evaluation;

import android.animation.ValueAnimator;
import android.view.ViewGroup;

final class EvaluationResultsLayoutParamsAnimator implements ValueAnimator.AnimatorUpdateListener {
  private final EvaluationResultsActivity arg$1;
  /**
   * The same LayoutParams instance is passed on every frame, not a copy of it.
   */
  private final ViewGroup.LayoutParams  arg$2;
  /**
   * These four values are fixed once the listener is built. To run with other values, build a new
   * listener.
   */
  private final float                   startValue;
  private final float                   endValue;
  private final float                   offset;
  private final float                   screenCenter;

  private EvaluationResultsLayoutParamsAnimator(EvaluationResultsActivity evaluationResultsActivity,
      ViewGroup.LayoutParams layoutParams, float startValue, float endValue, float offset, float screenCenter) {
    this.arg$1 = evaluationResultsActivity;
    this.arg$2 = layoutParams;
    this.startValue = startValue;
    this.endValue = endValue;
    this.offset = offset;
    this.screenCenter = screenCenter;
  }

  /**
   * The four floats are matched by position: arg$3 is startValue, arg$4 is endValue, arg$5 is
   * offset and arg$6 is screenCenter. They all share the float type, so swapping two of them at
   * the call site still compiles.
   */
  public static ValueAnimator.AnimatorUpdateListener lambdaFactory$(EvaluationResultsActivity arg$1, ViewGroup.LayoutParams arg$2, float arg$3, float arg$4, float arg$5, float arg$6) {
    return new EvaluationResultsLayoutParamsAnimator(arg$1, arg$2, arg$3, arg$4, arg$5, arg$6);
  }

  @Override
  public void onAnimationUpdate(ValueAnimator valueAnimator) {
    // The arguments follow the order of the fields, with the animator last.
    this.arg$1.animateLayoutSize(this.arg$2, this.startValue, this.endValue, this.offset, this.screenCenter, valueAnimator);
  }
}
