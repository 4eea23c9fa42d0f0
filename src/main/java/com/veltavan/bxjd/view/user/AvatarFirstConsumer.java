/*
 * RxJava Consumer that delivers the camera permission outcome to
 * AvatarActivity.onCameraPermissionResult.
 */
package com.veltavan.bxjd.view.user;

import io.reactivex.functions.Consumer;

final class AvatarFirstConsumer implements Consumer {
  private final AvatarActivity activity;

  private AvatarFirstConsumer(AvatarActivity activity) {
    this.activity = activity;
  }

  public static Consumer create(AvatarActivity activity) {
    return new AvatarFirstConsumer(activity);
  }

  @Override
  public void accept(Object arg) throws Exception {
    // The raw Consumer receives an Object, so any value that is not a Boolean throws
    // ClassCastException before the activity sees it.
    activity.onCameraPermissionResult((Boolean) arg);
  }
}
