/*
 * Forwards a click on the invite list's header back button to InviteListActivity.onBackClick,
 * which finishes the screen. It first reports the click through VdsAgent.onClick and is built only
 * through create.
 */
package com.veltavan.bxjd.view.invite;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class InviteListBackClickListener implements View.OnClickListener {
  private final InviteListActivity activity;

  private InviteListBackClickListener(InviteListActivity activity) {
    this.activity = activity;
  }

  public static android.view.View.OnClickListener create(InviteListActivity activity) {
    return new InviteListBackClickListener(activity);
  }

  @Override @Instrumented public void onClick(View view) {
    VdsAgent.onClick(this, view);
    activity.onBackClick(view);
  }
}
