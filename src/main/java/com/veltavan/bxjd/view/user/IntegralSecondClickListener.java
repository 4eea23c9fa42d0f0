/*
 * Forwards each click on its view to IntegralActivity.onDetailsClick, calling the GrowingIO
 * VdsAgent with the same listener and view first.
 */
package com.veltavan.bxjd.view.user;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class IntegralSecondClickListener implements View.OnClickListener {
  private final IntegralActivity activity;

  private IntegralSecondClickListener(IntegralActivity activity) {
    this.activity = activity;
  }

  /**
   * The private constructor leaves this factory as the only way to create one.
   */
  public static View.OnClickListener create(IntegralActivity activity) {
    return new IntegralSecondClickListener(activity);
  }

  @Override
  @Instrumented
  public void onClick(View view) {
    VdsAgent.onClick(this, view);
    activity.onDetailsClick(view);
  }
}
