/*
 * RxJava consumer that casts each emitted value to Boolean and passes it to the activity's camera
 * permission handler. A non-Boolean value throws ClassCastException.
 */
package com.veltavan.bxjd.view.base;

final class BaseWebViewFirstConsumer implements io.reactivex.functions.Consumer {
  private final BaseWebViewActivity activity;

  private BaseWebViewFirstConsumer(BaseWebViewActivity activity) {
    this.activity = activity;
  }

  public static io.reactivex.functions.Consumer create(BaseWebViewActivity activity) {
    return new BaseWebViewFirstConsumer(activity);
  }

  @Override
  public void accept(Object v) throws Exception {
    activity.onCameraPermissionResult((Boolean) v);
  }
}
