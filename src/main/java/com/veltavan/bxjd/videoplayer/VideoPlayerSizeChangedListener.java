/*
 * Bridges the ijk media player's video-size callback to a VideoPlayer: create exposes it as an
 * OnVideoSizeChangedListener, and each change passes width, height and both sar values straight to
 * onPlayerVideoSizeChanged.
 */
package com.veltavan.bxjd.videoplayer;

import tv.danmaku.ijk.media.player.IMediaPlayer;

final class VideoPlayerSizeChangedListener
    implements IMediaPlayer.OnVideoSizeChangedListener {
  private final VideoPlayer player;

  private VideoPlayerSizeChangedListener(VideoPlayer player) {
    this.player = player;
  }

  public static IMediaPlayer.OnVideoSizeChangedListener create(VideoPlayer player) {
    return new VideoPlayerSizeChangedListener(player);
  }

  @Override
  public void onVideoSizeChanged(IMediaPlayer iMediaPlayer, int width, int height, int sar_num,
      int sar_den) {
    player.onPlayerVideoSizeChanged(iMediaPlayer, width, height, sar_num, sar_den);
  }
}
