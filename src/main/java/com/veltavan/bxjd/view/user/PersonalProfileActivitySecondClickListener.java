/*
 * Forwards each click on its view to PersonalProfileActivity.onSaveClick, after first handing the
 * listener and view to the GrowingIO VdsAgent.
 */
package com.veltavan.bxjd.view.user;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class PersonalProfileActivitySecondClickListener implements View.OnClickListener {
  private final PersonalProfileActivity activity;

  private PersonalProfileActivitySecondClickListener(PersonalProfileActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(PersonalProfileActivity activity) {
    return new PersonalProfileActivitySecondClickListener(activity);
  }

  @Override
  @Instrumented
  public void onClick(View view) {
    // This is called ahead of onSaveClick, so the agent still runs if that handler throws.
    VdsAgent.onClick(this, view);
    activity.onSaveClick(view);
  }
}
