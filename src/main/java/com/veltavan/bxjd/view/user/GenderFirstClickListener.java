/*
 * Forwards each click on its view to GenderActivity.onBackClick, after passing the listener and
 * view to the GrowingIO VdsAgent.
 */
package com.veltavan.bxjd.view.user;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class GenderFirstClickListener implements View.OnClickListener {
  private final GenderActivity activity;

  private GenderFirstClickListener(GenderActivity activity) {
    this.activity = activity;
  }

  /**
   * Each call builds a new listener bound to the given activity.
   */
  public static View.OnClickListener create(GenderActivity activity) {
    return new GenderFirstClickListener(activity);
  }

  @Override
  @Instrumented
  public void onClick(View view) {
    VdsAgent.onClick(this, view);
    activity.onBackClick(view);
  }
}
