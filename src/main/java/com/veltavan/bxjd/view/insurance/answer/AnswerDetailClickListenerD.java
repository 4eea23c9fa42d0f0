package com.veltavan.bxjd.view.insurance.answer;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * Forwards clicks from a view to onFirstGuideClick on the activity.
 */
final class AnswerDetailClickListenerD  implements View.OnClickListener {
  private final AnswerDetailActivity activity;

  private AnswerDetailClickListenerD(AnswerDetailActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(AnswerDetailActivity activity) {
    return new AnswerDetailClickListenerD(activity);
  }

  @Override
  @Instrumented
  public void onClick(View view) {
    // Reports the click to GrowingIO before the handler runs, so it is recorded even if
    // onFirstGuideClick throws.
    VdsAgent.onClick(this, view);
    activity.onFirstGuideClick(view);
  }
}
