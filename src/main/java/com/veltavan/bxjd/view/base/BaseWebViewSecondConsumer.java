/*
 * RxJava consumer that casts each emitted value to Boolean and passes it to the activity's storage
 * permission handler. A non-Boolean value throws ClassCastException.
 */
package com.veltavan.bxjd.view.base;

final class BaseWebViewSecondConsumer implements io.reactivex.functions.Consumer {
  private final BaseWebViewActivity activity;

  private BaseWebViewSecondConsumer(BaseWebViewActivity activity) {
    this.activity = activity;
  }

  public static io.reactivex.functions.Consumer create(BaseWebViewActivity activity) {
    return new BaseWebViewSecondConsumer(activity);
  }

  @Override
  public void accept(Object v) throws Exception {
    activity.onStoragePermissionResult((Boolean) v);
  }
}
