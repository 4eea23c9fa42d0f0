/*
 * RxJava Consumer that delivers the gallery permission outcome to
 * AvatarActivity.onGalleryPermissionResult.
 */
package com.veltavan.bxjd.view.user;

import io.reactivex.functions.Consumer;

final class AvatarSecondConsumer implements Consumer {
  private final AvatarActivity activity;

  private AvatarSecondConsumer(AvatarActivity activity) {
    this.activity = activity;
  }

  public static Consumer create(AvatarActivity activity) {
    return new AvatarSecondConsumer(activity);
  }

  @Override
  public void accept(Object arg) throws Exception {
    // The value arrives untyped and is cast to Boolean, so a value of any other type fails here
    // with ClassCastException.
    activity.onGalleryPermissionResult((Boolean) arg);
  }
}
