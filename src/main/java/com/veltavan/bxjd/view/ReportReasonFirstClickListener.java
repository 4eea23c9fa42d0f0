/*
 * Click handler that first reports the click to the VdsAgent analytics hook and then passes the
 * view to the report-reason screen's back action. The private constructor leaves create as the
 * only way to build one.
 */
package com.veltavan.bxjd.view;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class ReportReasonFirstClickListener implements View.OnClickListener {
  private final ReportReasonActivity activity;

  private ReportReasonFirstClickListener(ReportReasonActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(ReportReasonActivity activity) {
    return new ReportReasonFirstClickListener(activity);
  }

  @Override
  @Instrumented
  public void onClick(View v) {
    VdsAgent.onClick(this, v);
    activity.onBackClick(v);
  }
}
