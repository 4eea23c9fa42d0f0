/*
 * Lets a VideoPlayerController take part in an RxJava Long stream: create exposes it as a
 * Consumer, and each emitted value goes unchanged to onProgressTick, whose exceptions pass back to
 * the stream.
 */
package com.veltavan.bxjd.videoplayer;

import io.reactivex.functions.Consumer;

final class ControllerProgressTickConsumer
    implements Consumer<Long> {
  private final VideoPlayerController controller;

  private ControllerProgressTickConsumer(VideoPlayerController controller) {
    this.controller = controller;
  }

  public static Consumer<Long> create(VideoPlayerController controller) {
    return new ControllerProgressTickConsumer(controller);
  }

  @Override
  public void accept(Long onProgressTick) throws Exception {
    controller.onProgressTick(onProgressTick);
  }
}
