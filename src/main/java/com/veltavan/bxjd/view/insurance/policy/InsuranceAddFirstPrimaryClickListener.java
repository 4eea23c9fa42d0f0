/*
 * Forwards clicks on its attached view to the add-first activity's company handler. It first hands
 * each click to the VdsAgent instrumentation hook.
 */
package com.veltavan.bxjd.view.insurance.policy;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class InsuranceAddFirstPrimaryClickListener implements View.OnClickListener {
  private final InsuranceAddFirstActivity activity;

  private InsuranceAddFirstPrimaryClickListener(InsuranceAddFirstActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(InsuranceAddFirstActivity activity) {
    return new InsuranceAddFirstPrimaryClickListener(activity);
  }

  @Override
  @Instrumented
  public void onClick(View view) {
    // The hook runs before the activity handler, so the click is reported even if that handler
    // throws.
    VdsAgent.onClick(this, view);
    activity.onCompanyClick(view);
  }
}
