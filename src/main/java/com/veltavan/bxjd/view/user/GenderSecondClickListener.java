/*
 * Forwards each click on its view to GenderActivity.onSaveClick, after a call to the GrowingIO
 * VdsAgent with the listener and view.
 */
package com.veltavan.bxjd.view.user;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class GenderSecondClickListener implements View.OnClickListener {
  private final GenderActivity activity;

  private GenderSecondClickListener(GenderActivity activity) {
    this.activity = activity;
  }

  /**
   * This is the only way to build one, and the final field keeps the same activity for the
   * listener's whole life.
   */
  public static View.OnClickListener create(GenderActivity activity) {
    return new GenderSecondClickListener(activity);
  }

  @Override
  @Instrumented
  public void onClick(View view) {
    VdsAgent.onClick(this, view);
    activity.onSaveClick(view);
  }
}
