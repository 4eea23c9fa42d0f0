/*
 * Forwards each click on its view to IntegralListActivity.onBackClick, after passing the listener
 * and view to the GrowingIO VdsAgent.
 */
package com.veltavan.bxjd.view.user;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class IntegralListClickListener implements View.OnClickListener {
  private final IntegralListActivity activity;

  private IntegralListClickListener(IntegralListActivity activity) {
    this.activity = activity;
  }

  /**
   * Each call yields a new listener tied to the given IntegralListActivity.
   */
  public static View.OnClickListener create(IntegralListActivity activity) {
    return new IntegralListClickListener(activity);
  }

  @Override
  @Instrumented
  public void onClick(View view) {
    VdsAgent.onClick(this, view);
    activity.onBackClick(view);
  }
}
