/*
 * Handles the enter-button click of a GuidanceFragment: each click is first reported to
 * VdsAgent.onClick and then forwarded to the fragment's onStartClick.
 */
package com.veltavan.bxjd.view.start;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class GuidanceClickListener implements View.OnClickListener {
  private final GuidanceFragment fragment;

  /**
   * Private; instances come only from create.
   */
  private GuidanceClickListener(GuidanceFragment fragment) {
    this.fragment = fragment;
  }

  @Override @Instrumented public void onClick(View p0) {
    VdsAgent.onClick(this, p0);
    fragment.onStartClick(p0);
  }

  public static View.OnClickListener create(GuidanceFragment fragment) {
    return new GuidanceClickListener(fragment);
  }
}
