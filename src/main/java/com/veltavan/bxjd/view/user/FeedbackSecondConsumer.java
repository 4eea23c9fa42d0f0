/*
 * RxJava Consumer that delivers the read permission outcome to
 * FeedbackActivity.onReadPermissionResult.
 */
package com.veltavan.bxjd.view.user;

import io.reactivex.functions.Consumer;

final class FeedbackSecondConsumer implements Consumer {
  private final FeedbackActivity activity;

  private FeedbackSecondConsumer(FeedbackActivity activity) {
    this.activity = activity;
  }

  public static Consumer create(FeedbackActivity activity) {
    return new FeedbackSecondConsumer(activity);
  }

  @Override
  public void accept(Object arg) throws Exception {
    // The argument is cast to Boolean, so a value of another type throws ClassCastException here.
    activity.onReadPermissionResult((Boolean) arg);
  }
}
