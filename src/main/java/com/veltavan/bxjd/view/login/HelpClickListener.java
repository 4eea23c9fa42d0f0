/*
 * Click listener for the agreement view on the second phone-linking screen. Each click goes to
 * VdsAgent.onClick and then to onHelpClick, which opens the registration agreement through
 * ActivityNavigator.
 */
package com.veltavan.bxjd.view.login;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * Lambda replacement for view binders
 */
final class HelpClickListener implements View.OnClickListener {
  private final AssociatedPhoneSecondActivity activity;

  private HelpClickListener(AssociatedPhoneSecondActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(AssociatedPhoneSecondActivity activity) {
    return new HelpClickListener(activity);
  }

  @Override
  @Instrumented
  public void onClick(View v) {
    VdsAgent.onClick(this, v);
    activity.onHelpClick(v);
  }
}
