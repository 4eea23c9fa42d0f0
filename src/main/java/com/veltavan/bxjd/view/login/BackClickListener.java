/*
 * Click listener for the first phone-linking screen's close button. Each click goes to
 * VdsAgent.onClick and then to AssociatedPhoneFirstActivity.onBackClick, which finishes that
 * screen.
 */
package com.veltavan.bxjd.view.login;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * Lambda replacement for view binders
 */
final class BackClickListener implements View.OnClickListener {
  private final AssociatedPhoneFirstActivity activity;

  private BackClickListener(AssociatedPhoneFirstActivity activity) {
    this.activity = activity;
  }

  /**
   * initViews passes the listener built here to the header's left image button.
   */
  public static View.OnClickListener create(AssociatedPhoneFirstActivity activity) {
    return new BackClickListener(activity);
  }

  @Override
  @Instrumented
  public void onClick(View v) {
    VdsAgent.onClick(this, v);
    activity.onBackClick(v);
  }
}
