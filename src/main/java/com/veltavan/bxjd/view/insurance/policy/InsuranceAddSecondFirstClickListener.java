/*
 * Forwards clicks on its attached view to the add-second activity's save handler. It first hands
 * each click to the VdsAgent instrumentation hook.
 */
package com.veltavan.bxjd.view.insurance.policy;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class InsuranceAddSecondFirstClickListener implements View.OnClickListener {
  private final InsuranceAddSecondActivity activity;

  private InsuranceAddSecondFirstClickListener(InsuranceAddSecondActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(InsuranceAddSecondActivity activity) {
    return new InsuranceAddSecondFirstClickListener(activity);
  }

  @Override
  @Instrumented
  public void onClick(View view) {
    // The hook runs first, so the click is reported before the save handler runs or can throw.
    VdsAgent.onClick(this, view);
    activity.onSaveClick(view);
  }
}
