/*
 * Bridges the ijk media player's completion callback to a VideoPlayer: create exposes it as an
 * OnCompletionListener, and each completion passes the media player straight to
 * onPlayerCompletion.
 */
package com.veltavan.bxjd.videoplayer;

import tv.danmaku.ijk.media.player.IMediaPlayer;

final class VideoPlayerCompletionListener
    implements IMediaPlayer.OnCompletionListener {
  private final VideoPlayer player;

  private VideoPlayerCompletionListener(VideoPlayer player) {
    this.player = player;
  }

  public static IMediaPlayer.OnCompletionListener create(VideoPlayer player) {
    return new VideoPlayerCompletionListener(player);
  }

  @Override
  public void onCompletion(IMediaPlayer iMediaPlayer) {
    player.onPlayerCompletion(iMediaPlayer);
  }
}
