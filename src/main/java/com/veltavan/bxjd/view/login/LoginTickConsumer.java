/*
 * RxJava consumer that passes each emitted Long tick to LoginActivity.SendCodeObserver.onTick. Any
 * exception thrown there propagates out of accept to the subscribing stream.
 */
package com.veltavan.bxjd.view.login;

import io.reactivex.functions.Consumer;

/**
 * Lambda replacement for RxJava consumers
 */
final class LoginTickConsumer implements Consumer<Long> {
  private final LoginActivity.SendCodeObserver observer;

  private LoginTickConsumer(LoginActivity.SendCodeObserver observer) {
    this.observer = observer;
  }

  public static Consumer<Long> create(LoginActivity.SendCodeObserver
                                                    observer) {
    return new LoginTickConsumer(observer);
  }

  @Override
  public void accept(Long aLong) throws Exception {
    observer.onTick(aLong);
  }
}
