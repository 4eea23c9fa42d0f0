/*
 * Hands every dialog dismissal, with the dismissed DialogInterface, to onRewardDismiss on the
 * AnswerSubmitSubscriber it holds. It does nothing else, and create is the only way to obtain one.
 */
package com.veltavan.bxjd.view.insurance.answer;

import android.content.DialogInterface;

final class AnswerDialogDismissListener implements DialogInterface.OnDismissListener {
  private final AnswerContentActivity.AnswerSubmitSubscriber subscriber;

  private AnswerDialogDismissListener(AnswerContentActivity.AnswerSubmitSubscriber subscriber) {
    this.subscriber = subscriber;
  }

  public static DialogInterface.OnDismissListener create(AnswerContentActivity.AnswerSubmitSubscriber subscriber) {
    return new AnswerDialogDismissListener(subscriber);
  }

  @Override
  public void onDismiss(DialogInterface dialogInterface) {
    subscriber.onRewardDismiss(dialogInterface);
  }
}
