/*
 * Forwards clicks on its attached view to the detail activity's popup-dismiss handler. It first
 * hands each click to the VdsAgent instrumentation hook.
 */
package com.veltavan.bxjd.view.insurance.policy;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class InsuranceDetailSeventhClickListener implements View.OnClickListener {
  private final InsuranceDetailActivity activity;

  private InsuranceDetailSeventhClickListener(InsuranceDetailActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(InsuranceDetailActivity activity) {
    return new InsuranceDetailSeventhClickListener(activity);
  }

  @Override
  @Instrumented
  public void onClick(View view) {
    // The hook runs first, so the click is reported before the dismiss handler runs or can fail.
    VdsAgent.onClick(this, view);
    activity.onPopupDismiss(view);
  }
}
