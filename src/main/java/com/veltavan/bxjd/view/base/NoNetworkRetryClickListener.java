/*
 * Click handler for the no-network view shown when the first page fails without connectivity. It
 * reports the click to VdsAgent, then reloads at the current page index.
 */
package com.veltavan.bxjd.view.base;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class NoNetworkRetryClickListener implements View.OnClickListener {
  private final BasePageFragment fragment;

  private NoNetworkRetryClickListener(BasePageFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(BasePageFragment fragment) {
    return new NoNetworkRetryClickListener(fragment);
  }

  @Override
  @Instrumented
  public void onClick(View v) {
    VdsAgent.onClick(this, v);
    fragment.onNoNetworkRetry(v);
  }
}
