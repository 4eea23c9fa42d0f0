/*
 * Turns clicks on a view into calls to EvaluationResultsActivity.onSunDryingClick, with
 * VdsAgent.onClick told about each click first.
 */
package com.veltavan.bxjd.view.evaluation;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class EvaluationResultsSunDryingClickListener implements View.OnClickListener {
  private final EvaluationResultsActivity arg$1;

  private EvaluationResultsSunDryingClickListener(EvaluationResultsActivity arg$1) {
    this.arg$1 = arg$1;
  }

  /**
   * A new listener is made per call, and the activity stays reachable while any view keeps this
   * listener.
   */
  public static View.OnClickListener lambdaFactory$(EvaluationResultsActivity arg$1) {
    return new EvaluationResultsSunDryingClickListener(arg$1);
  }

  @Override
  @Instrumented
  public void onClick(View view) {
    // VdsAgent gets the click before the activity does, so it has already run even if
    // onSunDryingClick throws.
    VdsAgent.onClick(this, view);
    this.arg$1.onSunDryingClick(view);
  }
}
