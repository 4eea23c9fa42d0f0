/*
 * Reports each click to VdsAgent.onClick and then calls onCloseClick on the AnswerContentActivity
 * it holds, passing the tapped view along. The private constructor makes create the only way to
 * build one.
 */
package com.veltavan.bxjd.view.insurance.answer;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class AnswerContentClickListener implements View.OnClickListener {
  private final AnswerContentActivity activity;

  private AnswerContentClickListener(AnswerContentActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(AnswerContentActivity activity) {
    return new AnswerContentClickListener(activity);
  }

  @Override
  @Instrumented
  public void onClick(View view) {
    VdsAgent.onClick(this, view);
    activity.onCloseClick(view);
  }
}
