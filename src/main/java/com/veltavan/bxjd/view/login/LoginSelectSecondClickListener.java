/*
 * Passes each click to the GrowingIO VdsAgent and then to LoginSelectActivity.onWechatLoginClick.
 * The constructor is private, so instances come only from create, which gives the activity a
 * listener without an anonymous class.
 */
package com.veltavan.bxjd.view.login;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class LoginSelectSecondClickListener implements View.OnClickListener {
  private final LoginSelectActivity activity;

  private LoginSelectSecondClickListener(LoginSelectActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(LoginSelectActivity activity) {
    return new LoginSelectSecondClickListener(activity);
  }

  @Override
  @Instrumented
  public void onClick(View view) {
    VdsAgent.onClick(this, view);
    activity.onWechatLoginClick(view);
  }
}
