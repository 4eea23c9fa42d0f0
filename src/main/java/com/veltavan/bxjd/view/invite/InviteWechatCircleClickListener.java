/*
 * Forwards a click on the circle share image to InviteActivity.onWechatCircleClick, which builds
 * the invite link and shares it to WEIXIN_CIRCLE. It first reports the click through
 * VdsAgent.onClick.
 */
package com.veltavan.bxjd.view.invite;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class InviteWechatCircleClickListener implements View.OnClickListener {
  private final InviteActivity activity;

  private InviteWechatCircleClickListener(InviteActivity activity) {
    this.activity = activity;
  }

  public static android.view.View.OnClickListener create(InviteActivity activity) {
    return new InviteWechatCircleClickListener(activity);
  }

  @Override @Instrumented public void onClick(View view) {
    VdsAgent.onClick(this, view);
    activity.onWechatCircleClick(view);
  }
}
