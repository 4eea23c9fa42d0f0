/*
 * Bridges the ijk media player's error callback to a VideoPlayer: each error's what and extra
 * codes go to onPlayerError, whose boolean is returned to the media player unchanged.
 */
package com.veltavan.bxjd.videoplayer;

import tv.danmaku.ijk.media.player.IMediaPlayer;

final class VideoPlayerErrorListener
    implements IMediaPlayer.OnErrorListener {
  private final VideoPlayer player;

  private VideoPlayerErrorListener(VideoPlayer player) {
    this.player = player;
  }

  public static IMediaPlayer.OnErrorListener create(VideoPlayer player) {
    return new VideoPlayerErrorListener(player);
  }

  @Override
  public boolean onError(IMediaPlayer mp, int what, int extra) {
    return player.onPlayerError(mp, what, extra);
  }
}
