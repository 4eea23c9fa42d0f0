/*
 * Sends each click on its view to FeedbackActivity.onBackClick, after handing the same listener
 * and view to the GrowingIO VdsAgent.
 */
package com.veltavan.bxjd.view.user;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class FeedbackFirstClickListener implements View.OnClickListener {
  private final FeedbackActivity activity;

  private FeedbackFirstClickListener(FeedbackActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(FeedbackActivity activity) {
    return new FeedbackFirstClickListener(activity);
  }

  @Override
  @Instrumented
  public void onClick(View view) {
    // The agent call comes first, so it is made even if the activity handler then throws.
    VdsAgent.onClick(this, view);
    activity.onBackClick(view);
  }
}
