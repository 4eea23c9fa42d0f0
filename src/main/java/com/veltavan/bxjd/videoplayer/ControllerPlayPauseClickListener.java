/*
 * Turns play/pause clicks into calls on a VideoPlayerController: create hides the class behind the
 * plain View.OnClickListener type, and each click goes to VdsAgent first, then with its view to
 * onPlayPauseClick.
 */
package com.veltavan.bxjd.videoplayer;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class ControllerPlayPauseClickListener
    implements View.OnClickListener {
  private final VideoPlayerController controller;

  private ControllerPlayPauseClickListener(VideoPlayerController controller) {
    this.controller = controller;
  }

  public static View.OnClickListener create(VideoPlayerController controller) {
    return new ControllerPlayPauseClickListener(controller);
  }

  @Override
  @Instrumented
  public void onClick(View v) {
    VdsAgent.onClick(this, v);
    controller.onPlayPauseClick(v);
  }
}
