/*
 * Forwards each click on its view to onSecondViewClick of the PersonalProfileActivity$1 object it
 * holds, after passing the listener and view to the GrowingIO VdsAgent.
 */
package com.veltavan.bxjd.view.user;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class PersonalProfileAnonymousSecondClickListener implements View.OnClickListener {
  private final PersonalProfileActivity$1 target;

  private PersonalProfileAnonymousSecondClickListener(PersonalProfileActivity$1 target) {
    this.target = target;
  }

  /**
   * Each call returns a new listener bound to the given PersonalProfileActivity$1 object, and no
   * other construction path exists.
   */
  public static View.OnClickListener create(PersonalProfileActivity$1 target) {
    return new PersonalProfileAnonymousSecondClickListener(target);
  }

  @Override
  @Instrumented
  public void onClick(View view) {
    VdsAgent.onClick(this, view);
    target.onSecondViewClick(view);
  }
}
