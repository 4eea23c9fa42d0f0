/*
 * Listener that forwards a view click to ConsultantTransitionActivity.onBackClick, keeping a final
 * reference to that activity.
 */
package com.veltavan.bxjd.view.consultant;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class TransitionNextClickListener implements View.OnClickListener {
  private final ConsultantTransitionActivity activity;

  private TransitionNextClickListener(ConsultantTransitionActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(ConsultantTransitionActivity activity) {
    return new TransitionNextClickListener(activity);
  }

  @Override
  @Instrumented
  public void onClick(View view) {
    // VdsAgent is told of the click first, then the activity's onBackClick gets the same view.
    VdsAgent.onClick(this, view);
    activity.onBackClick(view);
  }
}
