/*
 * Forwards a click on the invite screen's header back button to InviteActivity.onBackClick, which
 * finishes the screen. It first reports the click through VdsAgent.onClick and is built only
 * through create.
 */
package com.veltavan.bxjd.view.invite;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class InviteBackClickListener implements View.OnClickListener {
  private final InviteActivity activity;

  private InviteBackClickListener(InviteActivity activity) {
    this.activity = activity;
  }

  public static android.view.View.OnClickListener create(InviteActivity activity) {
    return new InviteBackClickListener(activity);
  }

  @Override @Instrumented public void onClick(View view) {
    VdsAgent.onClick(this, view);
    activity.onBackClick(view);
  }
}
