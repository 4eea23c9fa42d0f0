package com.veltavan.bxjd.view.base;

/**
 * Casts each value to Boolean for the camera permission result. Other types throw
 * ClassCastException.
 */
final class BaseWebViewFirstConsumer implements b.a.f.g {
  private final BaseWebViewActivity activity;

  private BaseWebViewFirstConsumer(BaseWebViewActivity activity) {
    this.activity = activity;
  }

  public static b.a.f.g create(BaseWebViewActivity activity) {
    return new BaseWebViewFirstConsumer(activity);
  }

  @Override
  public void accept(Object v) throws Exception {
    activity.onCameraPermissionResult((Boolean) v);
  }
}
