/*
 * Forwards each click on its view to SettingActivity.onFeedbackClick, after first handing the
 * listener and view to the GrowingIO VdsAgent.
 */
package com.veltavan.bxjd.view.user;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class SettingActivityThirdClickListener implements View.OnClickListener {
  private final SettingActivity activity;

  private SettingActivityThirdClickListener(SettingActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(SettingActivity activity) {
    return new SettingActivityThirdClickListener(activity);
  }

  @Override
  @Instrumented
  public void onClick(View view) {
    // The agent call precedes onFeedbackClick, so it still happens if that handler throws.
    VdsAgent.onClick(this, view);
    activity.onFeedbackClick(view);
  }
}
