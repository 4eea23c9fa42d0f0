/*
 * Forwards clicks on its attached view to the add-second activity's period handler. It first hands
 * each click to the VdsAgent instrumentation hook.
 */
package com.veltavan.bxjd.view.insurance.policy;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class InsuranceAddSecondThirdClickListener implements View.OnClickListener {
  private final InsuranceAddSecondActivity activity;

  private InsuranceAddSecondThirdClickListener(InsuranceAddSecondActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(InsuranceAddSecondActivity activity) {
    return new InsuranceAddSecondThirdClickListener(activity);
  }

  @Override
  @Instrumented
  public void onClick(View view) {
    // The hook runs first, so the click is reported before the period handler runs or can throw.
    VdsAgent.onClick(this, view);
    activity.onPeriodClick(view);
  }
}
