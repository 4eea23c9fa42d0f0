/*
 * Forwards each click on its view to GenderActivity.onFemaleClick, calling the GrowingIO VdsAgent
 * with the same listener and view beforehand.
 */
package com.veltavan.bxjd.view.user;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class GenderFourthClickListener implements View.OnClickListener {
  private final GenderActivity activity;

  private GenderFourthClickListener(GenderActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(GenderActivity activity) {
    return new GenderFourthClickListener(activity);
  }

  @Override
  @Instrumented
  public void onClick(View view) {
    // This runs before the activity handler, so the agent is called even if that handler throws.
    VdsAgent.onClick(this, view);
    activity.onFemaleClick(view);
  }
}
