/*
 * Click handler for a paged fragment's empty-state view. It reports the click to the VdsAgent
 * analytics hook, then calls onEmptyRefresh, which reloads at the current page index.
 */
package com.veltavan.bxjd.view.base;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class EmptyRefreshClickListener implements View.OnClickListener {
  private final BasePageFragment fragment;

  private EmptyRefreshClickListener(BasePageFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(BasePageFragment fragment) {
    return new EmptyRefreshClickListener(fragment);
  }

  @Override
  @Instrumented
  public void onClick(View v) {
    VdsAgent.onClick(this, v);
    fragment.onEmptyRefresh(v);
  }
}
