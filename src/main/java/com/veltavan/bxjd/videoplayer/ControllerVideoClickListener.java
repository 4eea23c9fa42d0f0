/*
 * Turns clicks on the video into calls on a VideoPlayerController: create hides the class behind
 * the plain View.OnClickListener type, and each click goes to VdsAgent first, then with its view
 * to onVideoClick.
 */
package com.veltavan.bxjd.videoplayer;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class ControllerVideoClickListener
    implements View.OnClickListener {
  private final VideoPlayerController controller;

  private ControllerVideoClickListener(VideoPlayerController controller) {
    this.controller = controller;
  }

  public static View.OnClickListener create(VideoPlayerController controller) {
    return new ControllerVideoClickListener(controller);
  }

  @Override
  @Instrumented
  public void onClick(View v) {
    VdsAgent.onClick(this, v);
    controller.onVideoClick(v);
  }
}
