package com.veltavan.bxjd.view.insurance.answer;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * Forwards clicks from a view to onShareClick on the activity.
 */
final class AnswerDetailClickListenerA  implements View.OnClickListener {
  private final AnswerDetailActivity activity;

  private AnswerDetailClickListenerA(AnswerDetailActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(AnswerDetailActivity activity) {
    return new AnswerDetailClickListenerA(activity);
  }

  @Override
  @Instrumented
  public void onClick(View view) {
    // Reports to GrowingIO before onShareClick runs, so the click is recorded even if the handler
    // throws.
    VdsAgent.onClick(this, view);
    activity.onShareClick(view);
  }
}
