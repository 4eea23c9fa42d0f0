/*
 * Raw RxJava Consumer that passes each permission result it receives to
 * ConsultantMainActivity.onPermissionResult.
 */
package com.veltavan.bxjd.view.consultant;

import io.reactivex.functions.Consumer;

final class MainPermissionConsumer implements Consumer {
  private final ConsultantMainActivity activity;

  private MainPermissionConsumer(ConsultantMainActivity activity) {
    this.activity = activity;
  }

  public static Consumer create(ConsultantMainActivity activity) {
    return new MainPermissionConsumer(activity);
  }

  @Override
  public void accept(Object value) throws Exception {
    // The value is cast to Boolean, so an emission of any other type throws ClassCastException.
    activity.onPermissionResult((Boolean) value);
  }
}
