/*
 * Click handler that first reports the click to the VdsAgent analytics hook and then passes the
 * view to the report-reason screen's submit action. The private constructor leaves create as the
 * only way to build one.
 */
package com.veltavan.bxjd.view;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class ReportReasonSecondClickListener implements View.OnClickListener {
  private final ReportReasonActivity activity;

  private ReportReasonSecondClickListener(ReportReasonActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(ReportReasonActivity activity) {
    return new ReportReasonSecondClickListener(activity);
  }

  @Override
  @Instrumented
  public void onClick(View v) {
    VdsAgent.onClick(this, v);
    activity.onSubmitClick(v);
  }
}
