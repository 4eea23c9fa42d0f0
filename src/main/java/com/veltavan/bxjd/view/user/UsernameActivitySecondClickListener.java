/*
 * Forwards each click on its view to UsernameActivity.onCloseClick, after first handing the
 * listener and view to the GrowingIO VdsAgent.
 */
package com.veltavan.bxjd.view.user;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class UsernameActivitySecondClickListener implements View.OnClickListener {
  private final UsernameActivity activity;

  private UsernameActivitySecondClickListener(UsernameActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(UsernameActivity activity) {
    return new UsernameActivitySecondClickListener(activity);
  }

  @Override
  @Instrumented
  public void onClick(View view) {
    // This runs before onCloseClick, so the agent is called even if that handler throws.
    VdsAgent.onClick(this, view);
    activity.onCloseClick(view);
  }
}
