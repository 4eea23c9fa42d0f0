/*
 * Forwards each click on its view to AvatarActivity.onAvatarClick, after first passing the
 * listener and view to the GrowingIO VdsAgent.
 */
package com.veltavan.bxjd.view.user;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class AvatarActivityClickListener2 implements View.OnClickListener {
  private final AvatarActivity activity;

  private AvatarActivityClickListener2(AvatarActivity activity) {
    this.activity = activity;
  }

  /**
   * The constructor is private, so this factory is the only way to get one, and each call returns
   * a fresh listener.
   */
  public static View.OnClickListener create(AvatarActivity activity) {
    return new AvatarActivityClickListener2(activity);
  }

  @Override
  @Instrumented
  public void onClick(View view) {
    VdsAgent.onClick(this, view);
    activity.onAvatarClick(view);
  }
}
