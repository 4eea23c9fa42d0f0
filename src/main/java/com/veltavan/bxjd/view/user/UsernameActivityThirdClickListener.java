/*
 * Forwards each click on its view to UsernameActivity.onBackClick, after first handing the
 * listener and view to the GrowingIO VdsAgent.
 */
package com.veltavan.bxjd.view.user;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class UsernameActivityThirdClickListener implements View.OnClickListener {
  private final UsernameActivity activity;

  private UsernameActivityThirdClickListener(UsernameActivity activity) {
    this.activity = activity;
  }

  /**
   * This is the only way to build one, and the final field fixes the target activity for the
   * listener's life.
   */
  public static View.OnClickListener create(UsernameActivity activity) {
    return new UsernameActivityThirdClickListener(activity);
  }

  @Override
  @Instrumented
  public void onClick(View view) {
    VdsAgent.onClick(this, view);
    activity.onBackClick(view);
  }
}
