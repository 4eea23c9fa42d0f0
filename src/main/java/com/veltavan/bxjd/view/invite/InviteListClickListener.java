/*
 * Forwards a tap on the invite screen's reward line to InviteActivity.onInviteListClick, which
 * opens the invitee list with the current counts. It first reports the click through
 * VdsAgent.onClick.
 */
package com.veltavan.bxjd.view.invite;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class InviteListClickListener implements View.OnClickListener {
  private final InviteActivity activity;

  private InviteListClickListener(InviteActivity activity) {
    this.activity = activity;
  }

  public static android.view.View.OnClickListener create(InviteActivity activity) {
    return new InviteListClickListener(activity);
  }

  @Override @Instrumented public void onClick(View view) {
    VdsAgent.onClick(this, view);
    activity.onInviteListClick(view);
  }
}
