package com.veltavan.bxjd.view.headline;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * Passes the click to the GrowingIO agent first, then to the headline detail's onShareClicked.
 */
final class HeadLineShareListener implements View.OnClickListener {
  private final HeadLineDetailActivity activity;

  HeadLineShareListener(HeadLineDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  @Instrumented
  public void onClick(View view) {
    VdsAgent.onClick(this, view);
    activity.onShareClicked(view);
  }
}
