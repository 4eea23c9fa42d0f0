/*
 * Forwards clicks on its attached view to the ToldFriends activity's edit handler. It first hands
 * each click to the VdsAgent instrumentation hook.
 */
package com.veltavan.bxjd.view.insurance.policy;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class ToldFriendsFirstClickListener implements View.OnClickListener {
  private final ToldFriendsActivity activity;

  private ToldFriendsFirstClickListener(ToldFriendsActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(ToldFriendsActivity activity) {
    return new ToldFriendsFirstClickListener(activity);
  }

  @Override
  @Instrumented
  public void onClick(View view) {
    // The hook runs first, so the click is reported even if the edit handler throws.
    VdsAgent.onClick(this, view);
    activity.onEditClick(view);
  }
}
