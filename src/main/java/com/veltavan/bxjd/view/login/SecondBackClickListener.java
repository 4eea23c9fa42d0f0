/*
 * Listener for the left header button of AssociatedPhoneSecondActivity. After VdsAgent.onClick it
 * calls onBackClick, which finishes only this screen. AssociatedPhoneFirstActivity was not
 * finished when this screen opened, so it remains underneath.
 */
package com.veltavan.bxjd.view.login;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * Lambda replacement for view binders
 */
final class SecondBackClickListener implements View.OnClickListener {
  private final AssociatedPhoneSecondActivity activity;

  private SecondBackClickListener(AssociatedPhoneSecondActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(AssociatedPhoneSecondActivity activity) {
    return new SecondBackClickListener(activity);
  }

  @Override
  @Instrumented
  public void onClick(View v) {
    VdsAgent.onClick(this, v);
    activity.onBackClick(v);
  }
}
