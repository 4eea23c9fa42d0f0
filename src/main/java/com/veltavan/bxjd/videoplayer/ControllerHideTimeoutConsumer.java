/*
 * Lets a VideoPlayerController take part in an RxJava Long stream: create exposes it as a
 * Consumer, and each emitted value goes unchanged to onHideTimeout, whose exceptions pass back to
 * the stream.
 */
package com.veltavan.bxjd.videoplayer;

import io.reactivex.functions.Consumer;

final class ControllerHideTimeoutConsumer
    implements Consumer<Long> {
  private final VideoPlayerController controller;

  private ControllerHideTimeoutConsumer(VideoPlayerController controller) {
    this.controller = controller;
  }

  public static Consumer<Long> create(VideoPlayerController controller) {
    return new ControllerHideTimeoutConsumer(controller);
  }

  @Override
  public void accept(Long onHideTimeout) throws Exception {
    controller.onHideTimeout(onHideTimeout);
  }
}
