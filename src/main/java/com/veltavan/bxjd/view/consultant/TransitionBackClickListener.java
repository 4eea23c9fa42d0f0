/*
 * Listener that forwards a view click to ConsultantTransitionActivity.onVerifyClick, keeping a
 * final reference to that activity.
 */
package com.veltavan.bxjd.view.consultant;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class TransitionBackClickListener implements View.OnClickListener {
  private final ConsultantTransitionActivity activity;

  private TransitionBackClickListener(ConsultantTransitionActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(ConsultantTransitionActivity activity) {
    return new TransitionBackClickListener(activity);
  }

  @Override
  @Instrumented
  public void onClick(View view) {
    // VdsAgent is told of the click first, then the activity's onVerifyClick gets the same view.
    VdsAgent.onClick(this, view);
    activity.onVerifyClick(view);
  }
}
