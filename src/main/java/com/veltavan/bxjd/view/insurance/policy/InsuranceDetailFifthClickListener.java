/*
 * Forwards clicks on its attached view to the detail activity's popup-cancel handler. It first
 * hands each click to the VdsAgent instrumentation hook.
 */
package com.veltavan.bxjd.view.insurance.policy;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class InsuranceDetailFifthClickListener implements View.OnClickListener {
  private final InsuranceDetailActivity activity;

  private InsuranceDetailFifthClickListener(InsuranceDetailActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(InsuranceDetailActivity activity) {
    return new InsuranceDetailFifthClickListener(activity);
  }

  @Override
  @Instrumented
  public void onClick(View view) {
    // The hook runs first, so the click is reported even if the cancel handler throws.
    VdsAgent.onClick(this, view);
    activity.onPopupCancel(view);
  }
}
