/*
 * Passes each click to VdsAgent.onClick first and then to the held TipSubscriber's onTipClick,
 * with the same view. The constructor is private, so instances come only from create.
 */
package com.veltavan.bxjd.view.insurance.answer;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class AnswerContentActionClickListener implements View.OnClickListener {
  private final AnswerContentActivity.TipSubscriber subscriber;

  private AnswerContentActionClickListener(AnswerContentActivity.TipSubscriber subscriber) {
    this.subscriber = subscriber;
  }

  public static View.OnClickListener create(AnswerContentActivity.TipSubscriber subscriber) {
    return new AnswerContentActionClickListener(subscriber);
  }

  @Override
  @Instrumented
  public void onClick(View view) {
    VdsAgent.onClick(this, view);
    subscriber.onTipClick(view);
  }
}
