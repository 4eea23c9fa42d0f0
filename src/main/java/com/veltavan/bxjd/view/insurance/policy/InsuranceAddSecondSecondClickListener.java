/*
 * Forwards clicks on its attached view to the add-second activity's preview handler. It first
 * hands each click to the VdsAgent instrumentation hook.
 */
package com.veltavan.bxjd.view.insurance.policy;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class InsuranceAddSecondSecondClickListener implements View.OnClickListener {
  private final InsuranceAddSecondActivity activity;

  private InsuranceAddSecondSecondClickListener(InsuranceAddSecondActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(InsuranceAddSecondActivity activity) {
    return new InsuranceAddSecondSecondClickListener(activity);
  }

  @Override
  @Instrumented
  public void onClick(View view) {
    // The hook runs first, so the click is reported before the preview handler runs or can throw.
    VdsAgent.onClick(this, view);
    activity.onPreviewClick(view);
  }
}
