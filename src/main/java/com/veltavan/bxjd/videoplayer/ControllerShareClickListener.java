/*
 * Turns share-control clicks into calls on a VideoPlayerController: create hides the class behind
 * the plain View.OnClickListener type, and each click goes to VdsAgent first, then with its view
 * to onShareClick.
 */
package com.veltavan.bxjd.videoplayer;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class ControllerShareClickListener
    implements View.OnClickListener {
  private final VideoPlayerController controller;

  private ControllerShareClickListener(VideoPlayerController controller) {
    this.controller = controller;
  }

  public static View.OnClickListener create(VideoPlayerController controller) {
    return new ControllerShareClickListener(controller);
  }

  @Override
  @Instrumented
  public void onClick(View v) {
    VdsAgent.onClick(this, v);
    controller.onShareClick(v);
  }
}
