/*
 * Forwards each click on its view to onFirstViewClick of the PersonalProfileActivity$1 object it
 * holds, after passing the listener and view to the GrowingIO VdsAgent.
 */
package com.veltavan.bxjd.view.user;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class PersonalProfileAnonymousFirstClickListener implements View.OnClickListener {
  /**
   * The target is a PersonalProfileActivity$1 rather than the activity itself, and it is fixed
   * once the listener is built.
   */
  private final PersonalProfileActivity$1 target;

  private PersonalProfileAnonymousFirstClickListener(PersonalProfileActivity$1 target) {
    this.target = target;
  }

  public static View.OnClickListener create(PersonalProfileActivity$1 target) {
    return new PersonalProfileAnonymousFirstClickListener(target);
  }

  @Override
  @Instrumented
  public void onClick(View view) {
    VdsAgent.onClick(this, view);
    target.onFirstViewClick(view);
  }
}
