/*
 * Forwards each click on its view to SettingActivity.onCheckUpdateClick, after first handing the
 * listener and view to the GrowingIO VdsAgent.
 */
package com.veltavan.bxjd.view.user;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class SettingActivityFifthClickListener implements View.OnClickListener {
  private final SettingActivity activity;

  private SettingActivityFifthClickListener(SettingActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(SettingActivity activity) {
    return new SettingActivityFifthClickListener(activity);
  }

  @Override
  @Instrumented
  public void onClick(View view) {
    // The agent call comes first, so it is made even if onCheckUpdateClick throws.
    VdsAgent.onClick(this, view);
    activity.onCheckUpdateClick(view);
  }
}
