/*
 * Adapts EvaluationActivity to an RxJava Consumer that casts each item it receives to Long and
 * passes it to advancePage.
 */
package com.veltavan.bxjd.view.evaluation;

import io.reactivex.functions.Consumer;

final class EvaluationActivityLongConsumer implements Consumer {
  private final EvaluationActivity arg$1;

  private EvaluationActivityLongConsumer(EvaluationActivity arg$1) {
    this.arg$1 = arg$1;
  }

  public static Consumer lambdaFactory$(EvaluationActivity arg$1) {
    return new EvaluationActivityLongConsumer(arg$1);
  }

  @Override
  public void accept(Object obj) throws Exception {
    // The raw Consumer type hands over Object, so this cast is what ties the consumer to a Long
    // stream. An item of any other type throws ClassCastException.
    this.arg$1.advancePage((Long) obj);
  }
}
