/*
 * Forwards each click on its view to PersonalActivity.onGenderClick, after first handing the
 * listener and view to the GrowingIO VdsAgent.
 */
package com.veltavan.bxjd.view.user;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class PersonalActivitySecondClickListener implements View.OnClickListener {
  private final PersonalActivity activity;

  private PersonalActivitySecondClickListener(PersonalActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(PersonalActivity activity) {
    return new PersonalActivitySecondClickListener(activity);
  }

  @Override
  @Instrumented
  public void onClick(View view) {
    // The agent is called before onGenderClick, so it runs even if that handler throws.
    VdsAgent.onClick(this, view);
    activity.onGenderClick(view);
  }
}
