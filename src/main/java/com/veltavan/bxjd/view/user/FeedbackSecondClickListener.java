/*
 * Routes each click on its view to FeedbackActivity.onSubmitClick, preceded by a call to the
 * GrowingIO VdsAgent with the same listener and view.
 */
package com.veltavan.bxjd.view.user;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class FeedbackSecondClickListener implements View.OnClickListener {
  private final FeedbackActivity activity;

  private FeedbackSecondClickListener(FeedbackActivity activity) {
    this.activity = activity;
  }

  /**
   * The constructor is private, so this factory is the only way to build one.
   */
  public static View.OnClickListener create(FeedbackActivity activity) {
    return new FeedbackSecondClickListener(activity);
  }

  @Override
  @Instrumented
  public void onClick(View view) {
    VdsAgent.onClick(this, view);
    activity.onSubmitClick(view);
  }
}
