/*
 * RxJava Consumer that delivers the camera permission outcome to
 * FeedbackActivity.onCameraPermissionResult.
 */
package com.veltavan.bxjd.view.user;

import io.reactivex.functions.Consumer;

final class FeedbackFirstConsumer implements Consumer {
  private final FeedbackActivity activity;

  private FeedbackFirstConsumer(FeedbackActivity activity) {
    this.activity = activity;
  }

  public static Consumer create(FeedbackActivity activity) {
    return new FeedbackFirstConsumer(activity);
  }

  @Override
  public void accept(Object arg) throws Exception {
    // Casts the untyped argument to Boolean, so any other type throws ClassCastException.
    activity.onCameraPermissionResult((Boolean) arg);
  }
}
