/*
 * Bridges the ijk media player's prepared callback to a VideoPlayer: create exposes it as an
 * OnPreparedListener, and each prepared event goes straight to onPlayerPrepared.
 */
package com.veltavan.bxjd.videoplayer;

import tv.danmaku.ijk.media.player.IMediaPlayer;

final class VideoPlayerPreparedListener
    implements IMediaPlayer.OnPreparedListener {
  private final VideoPlayer player;

  private VideoPlayerPreparedListener(VideoPlayer player) {
    this.player = player;
  }

  public static IMediaPlayer.OnPreparedListener create(VideoPlayer player) {
    return new VideoPlayerPreparedListener(player);
  }

  @Override
  public void onPrepared(IMediaPlayer mp) {
    player.onPlayerPrepared(mp);
  }
}
