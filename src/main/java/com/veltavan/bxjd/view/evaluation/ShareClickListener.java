/*
 * Sends clicks on the share text of EvaluationSunDryingActivity to VdsAgent, then to onShareClick,
 * which opens the share sheet.
 */
package com.veltavan.bxjd.view.evaluation;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class ShareClickListener implements View.OnClickListener {
  private final EvaluationSunDryingActivity activity;

  private ShareClickListener(EvaluationSunDryingActivity activity) {
    this.activity = activity;
  }

  /**
   * The constructor is private, so this factory is the only way to build one.
   */
  public static View.OnClickListener create(EvaluationSunDryingActivity activity) {
    return new ShareClickListener(activity);
  }

  @Override
  @Instrumented
  public void onClick(View view) {
    VdsAgent.onClick(this, view);
    activity.onShareClick(view);
  }
}
