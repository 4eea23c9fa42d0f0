/*
 * Idle handler queued by AssociatedPhoneSecondActivity.onResume. When the main message queue goes
 * idle, it starts the resend countdown. Because startCountdown always returns false, the handler
 * is removed after a single run.
 */
package com.veltavan.bxjd.view.login;

import android.os.MessageQueue;

/**
 * Lambda replacement for idle handlers
 */
final class CountdownIdleHandler implements MessageQueue.IdleHandler {
  private final AssociatedPhoneSecondActivity activity;

  private CountdownIdleHandler(AssociatedPhoneSecondActivity activity) {
    this.activity = activity;
  }

  public static MessageQueue.IdleHandler create(AssociatedPhoneSecondActivity
                                                    activity) {
    return new CountdownIdleHandler(activity);
  }

  @Override
  public boolean queueIdle() {
    return activity.startCountdown();
  }
}
