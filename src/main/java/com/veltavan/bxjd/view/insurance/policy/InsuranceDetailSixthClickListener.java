/*
 * Forwards clicks on its attached view to the detail activity's delete-confirm handler. It first
 * hands each click to the VdsAgent instrumentation hook.
 */
package com.veltavan.bxjd.view.insurance.policy;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class InsuranceDetailSixthClickListener implements View.OnClickListener {
  private final InsuranceDetailActivity activity;

  private InsuranceDetailSixthClickListener(InsuranceDetailActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(InsuranceDetailActivity activity) {
    return new InsuranceDetailSixthClickListener(activity);
  }

  @Override
  @Instrumented
  public void onClick(View view) {
    // The hook runs first, so the click is reported even if the delete handler throws afterwards.
    VdsAgent.onClick(this, view);
    activity.onDeleteConfirm(view);
  }
}
