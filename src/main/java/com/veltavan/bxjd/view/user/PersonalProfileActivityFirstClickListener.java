/*
 * Forwards each click on its view to PersonalProfileActivity.onBackClick, after first handing the
 * listener and view to the GrowingIO VdsAgent.
 */
package com.veltavan.bxjd.view.user;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class PersonalProfileActivityFirstClickListener implements View.OnClickListener {
  private final PersonalProfileActivity activity;

  private PersonalProfileActivityFirstClickListener(PersonalProfileActivity activity) {
    this.activity = activity;
  }

  /**
   * Each call returns a new listener bound to the given activity, and the private constructor
   * leaves no other way to make one.
   */
  public static View.OnClickListener create(PersonalProfileActivity activity) {
    return new PersonalProfileActivityFirstClickListener(activity);
  }

  @Override
  @Instrumented
  public void onClick(View view) {
    VdsAgent.onClick(this, view);
    activity.onBackClick(view);
  }
}
