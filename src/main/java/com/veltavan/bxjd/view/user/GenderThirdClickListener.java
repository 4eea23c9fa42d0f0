/*
 * Forwards each click on its view to GenderActivity.onMaleClick, after first passing the listener
 * and view to the GrowingIO VdsAgent.
 */
package com.veltavan.bxjd.view.user;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class GenderThirdClickListener implements View.OnClickListener {
  private final GenderActivity activity;

  private GenderThirdClickListener(GenderActivity activity) {
    this.activity = activity;
  }

  /**
   * Returns a fresh listener each time, since callers cannot use the private constructor.
   */
  public static View.OnClickListener create(GenderActivity activity) {
    return new GenderThirdClickListener(activity);
  }

  @Override
  @Instrumented
  public void onClick(View view) {
    VdsAgent.onClick(this, view);
    activity.onMaleClick(view);
  }
}
