/*
 * Forwards clicks on its attached view to the preview activity's submit handler. It first hands
 * each click to the VdsAgent instrumentation hook.
 */
package com.veltavan.bxjd.view.insurance.policy;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class InsurancePreviewClickListener implements View.OnClickListener {
  private final InsurancePreviewActivity activity;

  private InsurancePreviewClickListener(InsurancePreviewActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(InsurancePreviewActivity activity) {
    return new InsurancePreviewClickListener(activity);
  }

  @Override
  @Instrumented
  public void onClick(View view) {
    // The hook runs first, so the click is reported even if the submit handler throws afterwards.
    VdsAgent.onClick(this, view);
    activity.onSubmitClick(view);
  }
}
