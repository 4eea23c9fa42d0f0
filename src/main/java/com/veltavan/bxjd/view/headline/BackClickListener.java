package com.veltavan.bxjd.view.headline;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * Passes the click to the GrowingIO agent first, then to the headline list's onBackClicked.
 */
final class BackClickListener implements View.OnClickListener {
  private final HeadLineListActivity activity;

  BackClickListener(HeadLineListActivity activity) {
    this.activity = activity;
  }

  @Override
  @Instrumented
  public void onClick(View view) {
    VdsAgent.onClick(this, view);
    activity.onBackClicked(view);
  }
}
