/*
 * Bridges the ijk media player's info callback to a VideoPlayer: each event's what and extra
 * values go to onPlayerInfo, whose boolean is returned to the media player unchanged.
 */
package com.veltavan.bxjd.videoplayer;

import tv.danmaku.ijk.media.player.IMediaPlayer;

final class VideoPlayerInfoListener
    implements IMediaPlayer.OnInfoListener {
  private final VideoPlayer player;

  private VideoPlayerInfoListener(VideoPlayer player) {
    this.player = player;
  }

  public static IMediaPlayer.OnInfoListener create(VideoPlayer player) {
    return new VideoPlayerInfoListener(player);
  }

  @Override
  public boolean onInfo(IMediaPlayer iMediaPlayer, int what, int extra) {
    return player.onPlayerInfo(iMediaPlayer, what, extra);
  }
}
