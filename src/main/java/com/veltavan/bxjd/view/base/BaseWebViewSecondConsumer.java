package com.veltavan.bxjd.view.base;

/**
 * Casts each value to Boolean for the storage permission result. Other types throw
 * ClassCastException.
 */
final class BaseWebViewSecondConsumer implements b.a.f.g {
  private final BaseWebViewActivity activity;

  private BaseWebViewSecondConsumer(BaseWebViewActivity activity) {
    this.activity = activity;
  }

  public static b.a.f.g create(BaseWebViewActivity activity) {
    return new BaseWebViewSecondConsumer(activity);
  }

  @Override
  public void accept(Object v) throws Exception {
    activity.onStoragePermissionResult((Boolean) v);
  }
}
