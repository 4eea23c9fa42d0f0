/*
 * Forwards each click on its view to IntegralActivity.onBackClick, after passing the listener and
 * view to the GrowingIO VdsAgent.
 */
package com.veltavan.bxjd.view.user;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class IntegralFirstClickListener implements View.OnClickListener {
  private final IntegralActivity activity;

  private IntegralFirstClickListener(IntegralActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(IntegralActivity activity) {
    return new IntegralFirstClickListener(activity);
  }

  @Override
  @Instrumented
  public void onClick(View view) {
    // The agent call is made first, so it still happens if onBackClick throws.
    VdsAgent.onClick(this, view);
    activity.onBackClick(view);
  }
}
