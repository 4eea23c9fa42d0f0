/*
 * Forwards clicks on its attached view to the detail-picture activity's confirm-delete handler. It
 * first hands each click to the VdsAgent instrumentation hook.
 */
package com.veltavan.bxjd.view.insurance.policy;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class InsuranceDetailPicFifthClickListener implements View.OnClickListener {
  private final InsuranceDetailPicActivity activity;

  private InsuranceDetailPicFifthClickListener(InsuranceDetailPicActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(InsuranceDetailPicActivity activity) {
    return new InsuranceDetailPicFifthClickListener(activity);
  }

  @Override
  @Instrumented
  public void onClick(View view) {
    // The hook runs first, so the click is reported before the delete handler runs or can fail.
    VdsAgent.onClick(this, view);
    activity.onConfirmDeleteClick(view);
  }
}
