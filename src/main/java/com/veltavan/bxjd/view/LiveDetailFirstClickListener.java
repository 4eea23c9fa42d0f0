/*
 * Click handler that first reports the click to the VdsAgent analytics hook and then passes the
 * view to the live detail screen's back action. The private constructor leaves create as the only
 * way to build one.
 */
package com.veltavan.bxjd.view;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class LiveDetailFirstClickListener implements View.OnClickListener {
  private final LiveDetailActivity activity;

  private LiveDetailFirstClickListener(LiveDetailActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(LiveDetailActivity activity) {
    return new LiveDetailFirstClickListener(activity);
  }

  @Override
  @Instrumented
  public void onClick(View v) {
    VdsAgent.onClick(this, v);
    activity.onBackClick(v);
  }
}
