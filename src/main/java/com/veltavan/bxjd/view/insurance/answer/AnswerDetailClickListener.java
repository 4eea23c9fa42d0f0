/*
 * Click listener built through create that reports the click to VdsAgent.onClick and then calls
 * onBackClick on the held AnswerDetailActivity, which finishes it. onCreate attaches it to the top
 * bar's left button.
 */
package com.veltavan.bxjd.view.insurance.answer;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class AnswerDetailClickListener implements View.OnClickListener {
  private final AnswerDetailActivity activity;

  private AnswerDetailClickListener(AnswerDetailActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(AnswerDetailActivity activity) {
    return new AnswerDetailClickListener(activity);
  }

  @Override
  @Instrumented
  public void onClick(View view) {
    VdsAgent.onClick(this, view);
    activity.onBackClick(view);
  }
}
