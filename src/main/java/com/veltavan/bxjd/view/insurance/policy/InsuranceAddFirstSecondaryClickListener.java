/*
 * Forwards clicks on its attached view to the add-first activity's next-step handler. It first
 * hands each click to the VdsAgent instrumentation hook.
 */
package com.veltavan.bxjd.view.insurance.policy;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class InsuranceAddFirstSecondaryClickListener implements View.OnClickListener {
  private final InsuranceAddFirstActivity activity;

  private InsuranceAddFirstSecondaryClickListener(InsuranceAddFirstActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(InsuranceAddFirstActivity activity) {
    return new InsuranceAddFirstSecondaryClickListener(activity);
  }

  @Override
  @Instrumented
  public void onClick(View view) {
    // The hook comes first, so the click is reported before the activity handler runs or can fail.
    VdsAgent.onClick(this, view);
    activity.onNextClick(view);
  }
}
