/*
 * Click listener for LoginActivity: each click is given to VdsAgent.onClick and then to that
 * activity's onCloseClick.
 */
package com.veltavan.bxjd.view.login;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * Lambda replacement for view binders
 */
final class LoginFirstClickListener implements View.OnClickListener {
  private final LoginActivity activity;

  private LoginFirstClickListener(LoginActivity activity) {
    this.activity = activity;
  }

  /**
   * The listener keeps a strong reference to the activity for as long as a view holds it.
   */
  public static View.OnClickListener create(LoginActivity activity) {
    return new LoginFirstClickListener(activity);
  }

  @Override
  @Instrumented
  public void onClick(View v) {
    VdsAgent.onClick(this, v);
    activity.onCloseClick(v);
  }
}
