/*
 * Forwards each click on its view to SettingActivity.onLogoutClick, after first handing the
 * listener and view to the GrowingIO VdsAgent.
 */
package com.veltavan.bxjd.view.user;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class SettingActivityFourthClickListener implements View.OnClickListener {
  private final SettingActivity activity;

  private SettingActivityFourthClickListener(SettingActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(SettingActivity activity) {
    return new SettingActivityFourthClickListener(activity);
  }

  @Override
  @Instrumented
  public void onClick(View view) {
    // This runs before onLogoutClick, so the agent is called even if that handler throws.
    VdsAgent.onClick(this, view);
    activity.onLogoutClick(view);
  }
}
