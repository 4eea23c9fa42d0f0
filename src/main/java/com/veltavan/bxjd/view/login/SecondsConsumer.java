/*
 * RxJava consumer for the countdown interval. Each tick value goes to
 * AssociatedPhoneSecondActivity.onTick, which ignores the value and counts with its own
 * secondsLeft field.
 */
package com.veltavan.bxjd.view.login;

import io.reactivex.functions.Consumer;

/**
 * Lambda replacement for RxJava consumers
 */
final class SecondsConsumer implements Consumer<Long> {
  private final AssociatedPhoneSecondActivity activity;

  private SecondsConsumer(AssociatedPhoneSecondActivity activity) {
    this.activity = activity;
  }

  public static Consumer<Long> create(AssociatedPhoneSecondActivity activity) {
    return new SecondsConsumer(activity);
  }

  @Override
  public void accept(Long o) throws Exception {
    activity.onTick(o);
  }
}
