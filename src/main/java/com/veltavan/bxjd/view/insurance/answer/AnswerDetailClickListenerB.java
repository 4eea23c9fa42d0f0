package com.veltavan.bxjd.view.insurance.answer;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * Forwards clicks from a view to onCloseClick on the activity.
 */
final class AnswerDetailClickListenerB  implements View.OnClickListener {
  private final AnswerDetailActivity activity;

  private AnswerDetailClickListenerB(AnswerDetailActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(AnswerDetailActivity activity) {
    return new AnswerDetailClickListenerB(activity);
  }

  @Override
  @Instrumented
  public void onClick(View view) {
    // GrowingIO gets the click first, so it is recorded even if onCloseClick throws afterwards.
    VdsAgent.onClick(this, view);
    activity.onCloseClick(view);
  }
}
