/*
 * Lets a VideoPlayActivity.PraiseObserver take part in an RxJava Long stream: create exposes it as
 * a Consumer, and each emitted value goes unchanged to resetClassroomPraise, whose exceptions pass
 * back to the stream.
 */
package com.veltavan.bxjd.videoplayer;

import io.reactivex.functions.Consumer;

final class VideoPlayActivityLongConsumer
    implements Consumer<Long> {
  private final VideoPlayActivity.PraiseObserver target;

  private VideoPlayActivityLongConsumer(VideoPlayActivity.PraiseObserver target) {
    this.target = target;
  }

  public static Consumer<Long> create(VideoPlayActivity.PraiseObserver target) {
    return new VideoPlayActivityLongConsumer(target);
  }

  @Override
  public void accept(Long resetClassroomPraise) throws Exception {
    target.resetClassroomPraise(resetClassroomPraise);
  }
}
