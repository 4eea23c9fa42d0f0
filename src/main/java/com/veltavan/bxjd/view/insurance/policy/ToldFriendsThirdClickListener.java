/*
 * Forwards clicks on its attached view to the ToldFriends activity's share handler. It first hands
 * each click to the VdsAgent instrumentation hook.
 */
package com.veltavan.bxjd.view.insurance.policy;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class ToldFriendsThirdClickListener implements View.OnClickListener {
  private final ToldFriendsActivity activity;

  private ToldFriendsThirdClickListener(ToldFriendsActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(ToldFriendsActivity activity) {
    return new ToldFriendsThirdClickListener(activity);
  }

  @Override
  @Instrumented
  public void onClick(View view) {
    // The hook runs first, so the click is reported even if the share handler throws.
    VdsAgent.onClick(this, view);
    activity.onShareClick(view);
  }
}
