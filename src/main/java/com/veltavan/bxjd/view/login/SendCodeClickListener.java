/*
 * Click listener for the Next button on the first phone-linking screen. After VdsAgent.onClick it
 * calls onSendClick, which checks the number and requests the SMS code. The button stays disabled
 * while the field is empty.
 */
package com.veltavan.bxjd.view.login;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * Lambda replacement for view binders
 */
final class SendCodeClickListener implements View.OnClickListener {
  private final AssociatedPhoneFirstActivity activity;

  private SendCodeClickListener(AssociatedPhoneFirstActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(AssociatedPhoneFirstActivity activity) {
    return new SendCodeClickListener(activity);
  }

  @Override
  @Instrumented
  public void onClick(View v) {
    VdsAgent.onClick(this, v);
    activity.onSendClick(v);
  }
}
