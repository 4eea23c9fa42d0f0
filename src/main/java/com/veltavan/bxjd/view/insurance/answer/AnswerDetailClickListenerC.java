package com.veltavan.bxjd.view.insurance.answer;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * Forwards clicks from a view to onMoreClick on the activity.
 */
final class AnswerDetailClickListenerC  implements View.OnClickListener {
  private final AnswerDetailActivity activity;

  private AnswerDetailClickListenerC(AnswerDetailActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(AnswerDetailActivity activity) {
    return new AnswerDetailClickListenerC(activity);
  }

  @Override
  @Instrumented
  public void onClick(View view) {
    // Runs before onMoreClick, so GrowingIO records the click even when the activity handler
    // throws.
    VdsAgent.onClick(this, view);
    activity.onMoreClick(view);
  }
}
