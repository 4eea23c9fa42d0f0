/*
 * Adapts the activity's PraiseSubscriber to an RxJava Consumer, handing each emitted value to
 * onPraiseCooldownEnd.
 */
package com.veltavan.bxjd.view.insurance.answer;

import io.reactivex.functions.Consumer;

final class AnswerDetailLongConsumer implements Consumer {
  private final AnswerDetailActivity.PraiseSubscriber handler;

  private AnswerDetailLongConsumer(AnswerDetailActivity.PraiseSubscriber handler) {
    this.handler = handler;
  }

  public static Consumer create(AnswerDetailActivity.PraiseSubscriber handler) {
    return new AnswerDetailLongConsumer(handler);
  }

  @Override
  public void accept(Object object) throws Exception {
    // Consumer is raw, so a value that is not a Long fails with ClassCastException before the
    // handler runs.
    handler.onPraiseCooldownEnd((Long) object);
  }
}
