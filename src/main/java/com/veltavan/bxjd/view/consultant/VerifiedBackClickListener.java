/*
 * Listener that forwards a view click to ConsultantVerifiedActivity.onSubmitClick, keeping a final
 * reference to that activity.
 */
package com.veltavan.bxjd.view.consultant;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class VerifiedBackClickListener implements View.OnClickListener {
  private final ConsultantVerifiedActivity activity;

  private VerifiedBackClickListener(ConsultantVerifiedActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(ConsultantVerifiedActivity activity) {
    return new VerifiedBackClickListener(activity);
  }

  @Override
  @Instrumented
  public void onClick(View view) {
    // VdsAgent is told of the click first, then the activity's onSubmitClick gets the same view.
    VdsAgent.onClick(this, view);
    activity.onSubmitClick(view);
  }
}
