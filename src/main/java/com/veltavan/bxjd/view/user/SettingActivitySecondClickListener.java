/*
 * Forwards each click on its view to SettingActivity.onHelpClick, after first handing the listener
 * and view to the GrowingIO VdsAgent.
 */
package com.veltavan.bxjd.view.user;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class SettingActivitySecondClickListener implements View.OnClickListener {
  private final SettingActivity activity;

  private SettingActivitySecondClickListener(SettingActivity activity) {
    this.activity = activity;
  }

  /**
   * This is the only way to build one, and the final field keeps the same activity for the
   * listener's life.
   */
  public static View.OnClickListener create(SettingActivity activity) {
    return new SettingActivitySecondClickListener(activity);
  }

  @Override
  @Instrumented
  public void onClick(View view) {
    VdsAgent.onClick(this, view);
    activity.onHelpClick(view);
  }
}
