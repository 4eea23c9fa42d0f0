/*
 * Forwards a click on the chat share image to InviteActivity.onWechatClick, which builds the
 * invite link and shares it to WEIXIN. It first reports the click through VdsAgent.onClick.
 */
package com.veltavan.bxjd.view.invite;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class InviteWechatClickListener implements View.OnClickListener {
  private final InviteActivity activity;

  private InviteWechatClickListener(InviteActivity activity) {
    this.activity = activity;
  }

  public static android.view.View.OnClickListener create(InviteActivity activity) {
    return new InviteWechatClickListener(activity);
  }

  @Override @Instrumented public void onClick(View view) {
    VdsAgent.onClick(this, view);
    activity.onWechatClick(view);
  }
}
