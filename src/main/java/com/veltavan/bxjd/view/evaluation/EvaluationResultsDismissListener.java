/*
 * Sends the dismissal of a PopupWindow on to EvaluationResultsActivity.reductionBg.
 */
package com.veltavan.bxjd.view.evaluation;

import android.widget.PopupWindow;

final class EvaluationResultsDismissListener implements PopupWindow.OnDismissListener {
  private final EvaluationResultsActivity arg$1;

  private EvaluationResultsDismissListener(EvaluationResultsActivity arg$1) {
    this.arg$1 = arg$1;
  }

  public static PopupWindow.OnDismissListener lambdaFactory$(EvaluationResultsActivity arg$1) {
    return new EvaluationResultsDismissListener(arg$1);
  }

  @Override
  public void onDismiss() {
    // This runs on each dismissal of the popup it is set on, whatever the cause of the dismissal.
    this.arg$1.reductionBg();
  }
}
