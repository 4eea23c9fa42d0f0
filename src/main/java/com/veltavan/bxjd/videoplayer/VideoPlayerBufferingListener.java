/*
 * Bridges the ijk media player's buffering callback to a VideoPlayer: create exposes it as an
 * OnBufferingUpdateListener, and each update passes the player and its integer value straight to
 * onPlayerBufferingUpdate.
 */
package com.veltavan.bxjd.videoplayer;

import tv.danmaku.ijk.media.player.IMediaPlayer;

final class VideoPlayerBufferingListener
    implements IMediaPlayer.OnBufferingUpdateListener {
  private final VideoPlayer player;

  private VideoPlayerBufferingListener(VideoPlayer player) {
    this.player = player;
  }

  public static IMediaPlayer.OnBufferingUpdateListener create(VideoPlayer player) {
    return new VideoPlayerBufferingListener(player);
  }

  @Override
  public void onBufferingUpdate(IMediaPlayer iMediaPlayer, int i) {
    player.onPlayerBufferingUpdate(iMediaPlayer, i);
  }
}
