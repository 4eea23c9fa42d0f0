/*
 * Click listener for LoginActivity: each click is given to VdsAgent.onClick and then to that
 * activity's onLoginClick.
 */
package com.veltavan.bxjd.view.login;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * Lambda replacement for view binders
 */
final class LoginThirdClickListener implements View.OnClickListener {
  private final LoginActivity activity;

  private LoginThirdClickListener(LoginActivity activity) {
    this.activity = activity;
  }

  /**
   * Built through create, so callers receive only the View.OnClickListener interface.
   */
  public static View.OnClickListener create(LoginActivity activity) {
    return new LoginThirdClickListener(activity);
  }

  @Override
  @Instrumented
  public void onClick(View v) {
    VdsAgent.onClick(this, v);
    activity.onLoginClick(v);
  }
}
