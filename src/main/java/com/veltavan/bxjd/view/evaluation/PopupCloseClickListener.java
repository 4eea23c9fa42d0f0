/*
 * Sends clicks on the close icon of the improve popup to VdsAgent, then to onPopupCloseClick,
 * which dismisses the popup shared by EvaluationResultsActivity.
 */
package com.veltavan.bxjd.view.evaluation;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class PopupCloseClickListener implements View.OnClickListener {
  private final EvaluationResultsActivity activity;

  private PopupCloseClickListener(EvaluationResultsActivity activity) {
    this.activity = activity;
  }

  /**
   * The constructor is private, so this factory is the only way to build one.
   */
  public static View.OnClickListener create(EvaluationResultsActivity activity) {
    return new PopupCloseClickListener(activity);
  }

  @Override
  @Instrumented
  public void onClick(View view) {
    VdsAgent.onClick(this, view);
    activity.onPopupCloseClick(view);
  }
}
