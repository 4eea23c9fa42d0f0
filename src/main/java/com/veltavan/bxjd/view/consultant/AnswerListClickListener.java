/*
 * Listener that forwards a view click to ConsultantAnswerListActivity.onBackClick, keeping a final
 * reference to that activity for its whole lifetime.
 */
package com.veltavan.bxjd.view.consultant;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class AnswerListClickListener implements View.OnClickListener {
  private final ConsultantAnswerListActivity activity;

  private AnswerListClickListener(ConsultantAnswerListActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(ConsultantAnswerListActivity activity) {
    return new AnswerListClickListener(activity);
  }

  @Override
  @Instrumented
  public void onClick(View view) {
    // VdsAgent is told of the click before the activity handler runs.
    VdsAgent.onClick(this, view);
    activity.onBackClick(view);
  }
}
