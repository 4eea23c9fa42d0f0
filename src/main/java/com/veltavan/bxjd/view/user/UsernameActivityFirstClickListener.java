/*
 * Forwards each click on its view to UsernameActivity.onSaveClick, after first handing the
 * listener and view to the GrowingIO VdsAgent.
 */
package com.veltavan.bxjd.view.user;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class UsernameActivityFirstClickListener implements View.OnClickListener {
  private final UsernameActivity activity;

  private UsernameActivityFirstClickListener(UsernameActivity activity) {
    this.activity = activity;
  }

  /**
   * Each call returns a new listener bound to the given activity, since the constructor is
   * private.
   */
  public static View.OnClickListener create(UsernameActivity activity) {
    return new UsernameActivityFirstClickListener(activity);
  }

  @Override
  @Instrumented
  public void onClick(View view) {
    VdsAgent.onClick(this, view);
    activity.onSaveClick(view);
  }
}
