/*
 * Forwards clicks on its attached view to the detail activity's cover handler. It first hands each
 * click to the VdsAgent instrumentation hook.
 */
package com.veltavan.bxjd.view.insurance.policy;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class InsuranceDetailThirdClickListener implements View.OnClickListener {
  private final InsuranceDetailActivity activity;

  private InsuranceDetailThirdClickListener(InsuranceDetailActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(InsuranceDetailActivity activity) {
    return new InsuranceDetailThirdClickListener(activity);
  }

  @Override
  @Instrumented
  public void onClick(View view) {
    // The hook runs first, so the click is reported even if the cover handler throws afterwards.
    VdsAgent.onClick(this, view);
    activity.onCoverClick(view);
  }
}
