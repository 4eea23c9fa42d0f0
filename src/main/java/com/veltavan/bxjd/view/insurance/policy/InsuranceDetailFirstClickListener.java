/*
 * Forwards clicks on its attached view to the detail activity's back handler. It first hands each
 * click to the VdsAgent instrumentation hook.
 */
package com.veltavan.bxjd.view.insurance.policy;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class InsuranceDetailFirstClickListener implements View.OnClickListener {
  private final InsuranceDetailActivity activity;

  private InsuranceDetailFirstClickListener(InsuranceDetailActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(InsuranceDetailActivity activity) {
    return new InsuranceDetailFirstClickListener(activity);
  }

  @Override
  @Instrumented
  public void onClick(View view) {
    // The hook runs first, so the click is reported even if the back handler throws afterwards.
    VdsAgent.onClick(this, view);
    activity.onBackClick(view);
  }
}
