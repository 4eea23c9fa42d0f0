/*
 * Reports each click to VdsAgent.onClick and then calls onReleaseClick on the held
 * AnswerContentActivity with the tapped view. Despite the listener's name, onReleaseClick is the
 * callback it reaches. Instances come only through create.
 */
package com.veltavan.bxjd.view.insurance.answer;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class AnswerContentHideClickListener implements View.OnClickListener {
  private final AnswerContentActivity activity;

  private AnswerContentHideClickListener(AnswerContentActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(AnswerContentActivity activity) {
    return new AnswerContentHideClickListener(activity);
  }

  @Override
  @Instrumented
  public void onClick(View view) {
    VdsAgent.onClick(this, view);
    activity.onReleaseClick(view);
  }
}
