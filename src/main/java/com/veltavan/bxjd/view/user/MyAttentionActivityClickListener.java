/*
 * Forwards each click on its view to MyAttentionActivity.onBackClick, after first handing the
 * listener and view to the GrowingIO VdsAgent.
 */
package com.veltavan.bxjd.view.user;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class MyAttentionActivityClickListener implements View.OnClickListener {
  private final MyAttentionActivity activity;

  private MyAttentionActivityClickListener(MyAttentionActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(MyAttentionActivity activity) {
    return new MyAttentionActivityClickListener(activity);
  }

  @Override
  @Instrumented
  public void onClick(View view) {
    // This is called before the activity handler, so it still runs if onBackClick throws.
    VdsAgent.onClick(this, view);
    activity.onBackClick(view);
  }
}
