/*
 * Forwards each click on its view to SettingActivity.onBackClick, after first handing the listener
 * and view to the GrowingIO VdsAgent.
 */
package com.veltavan.bxjd.view.user;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class SettingActivityFirstClickListener implements View.OnClickListener {
  private final SettingActivity activity;

  private SettingActivityFirstClickListener(SettingActivity activity) {
    this.activity = activity;
  }

  /**
   * Each call returns a new listener bound to the given activity, since the constructor is
   * private.
   */
  public static View.OnClickListener create(SettingActivity activity) {
    return new SettingActivityFirstClickListener(activity);
  }

  @Override
  @Instrumented
  public void onClick(View view) {
    VdsAgent.onClick(this, view);
    activity.onBackClick(view);
  }
}
