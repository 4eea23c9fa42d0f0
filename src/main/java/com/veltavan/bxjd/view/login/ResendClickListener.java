/*
 * Click listener for the resend button on the second phone-linking screen. VdsAgent.onClick sees
 * each click first, then onResendClick, which sends a new SMS only when no countdown is running.
 */
package com.veltavan.bxjd.view.login;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * Lambda replacement for view binders
 */
final class ResendClickListener implements View.OnClickListener {
  private final AssociatedPhoneSecondActivity activity;

  private ResendClickListener(AssociatedPhoneSecondActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(AssociatedPhoneSecondActivity activity) {
    return new ResendClickListener(activity);
  }

  @Override
  @Instrumented
  public void onClick(View v) {
    VdsAgent.onClick(this, v);
    activity.onResendClick(v);
  }
}
