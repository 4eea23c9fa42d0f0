/*
 * Forwards clicks on its attached view to the add-picture activity's image handler. It first
 * passes each click to the VdsAgent instrumentation hook.
 */
package com.veltavan.bxjd.view.insurance.policy;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class InsuranceAddPicSecondClickListener implements View.OnClickListener {
  private final InsuranceAddPicActivity activity;

  private InsuranceAddPicSecondClickListener(InsuranceAddPicActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(InsuranceAddPicActivity activity) {
    return new InsuranceAddPicSecondClickListener(activity);
  }

  @Override
  @Instrumented
  public void onClick(View view) {
    // The hook goes first, so the click is reported even if the image handler throws.
    VdsAgent.onClick(this, view);
    activity.onImageClick(view);
  }
}
