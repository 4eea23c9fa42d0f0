/*
 * Click listener for the complete button on the second phone-linking screen. VdsAgent.onClick runs
 * first, then onSubmitClick, which starts the login chain once a code has been entered.
 */
package com.veltavan.bxjd.view.login;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * Lambda replacement for view binders
 */
final class SubmitClickListener implements View.OnClickListener {
  private final AssociatedPhoneSecondActivity activity;

  private SubmitClickListener(AssociatedPhoneSecondActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(AssociatedPhoneSecondActivity activity) {
    return new SubmitClickListener(activity);
  }

  @Override
  @Instrumented
  public void onClick(View v) {
    VdsAgent.onClick(this, v);
    activity.onSubmitClick(v);
  }
}
