/*
 * Forwards each click on its view to PersonalProfileActivity.onConfirmClick, after first handing
 * the listener and view to the GrowingIO VdsAgent.
 */
package com.veltavan.bxjd.view.user;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class PersonalProfileActivityThirdClickListener implements View.OnClickListener {
  private final PersonalProfileActivity activity;

  private PersonalProfileActivityThirdClickListener(PersonalProfileActivity activity) {
    this.activity = activity;
  }

  /**
   * The constructor is private, so this factory is the only way to get a listener, and each call
   * makes a new one.
   */
  public static View.OnClickListener create(PersonalProfileActivity activity) {
    return new PersonalProfileActivityThirdClickListener(activity);
  }

  @Override
  @Instrumented
  public void onClick(View view) {
    VdsAgent.onClick(this, view);
    activity.onConfirmClick(view);
  }
}
