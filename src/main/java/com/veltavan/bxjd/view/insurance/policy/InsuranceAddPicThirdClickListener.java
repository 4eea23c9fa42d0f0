/*
 * Forwards clicks on its attached view to the add-picture activity's back handler. It first passes
 * each click to the VdsAgent instrumentation hook.
 */
package com.veltavan.bxjd.view.insurance.policy;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class InsuranceAddPicThirdClickListener implements View.OnClickListener {
  private final InsuranceAddPicActivity activity;

  private InsuranceAddPicThirdClickListener(InsuranceAddPicActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(InsuranceAddPicActivity activity) {
    return new InsuranceAddPicThirdClickListener(activity);
  }

  @Override
  @Instrumented
  public void onClick(View view) {
    // The hook goes first, so the click is reported even if the back handler throws.
    VdsAgent.onClick(this, view);
    activity.onBackClick(view);
  }
}
