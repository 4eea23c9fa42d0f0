/*
 * Forwards clicks on its attached view to the detail-picture activity's outside-click handler. It
 * first hands each click to the VdsAgent instrumentation hook.
 */
package com.veltavan.bxjd.view.insurance.policy;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class InsuranceDetailPicSixthClickListener implements View.OnClickListener {
  private final InsuranceDetailPicActivity activity;

  private InsuranceDetailPicSixthClickListener(InsuranceDetailPicActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(InsuranceDetailPicActivity activity) {
    return new InsuranceDetailPicSixthClickListener(activity);
  }

  @Override
  @Instrumented
  public void onClick(View view) {
    // The hook runs first, so the click is reported before the outside handler runs or can fail.
    VdsAgent.onClick(this, view);
    activity.onOutsideClick(view);
  }
}
