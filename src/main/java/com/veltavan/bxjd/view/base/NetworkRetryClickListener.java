/*
 * Click handler for the error view shown when the first page fails while the network is up. It
 * reports the click to VdsAgent, then reloads at the current page index.
 */
package com.veltavan.bxjd.view.base;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class NetworkRetryClickListener implements View.OnClickListener {
  private final BasePageFragment fragment;

  private NetworkRetryClickListener(BasePageFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(BasePageFragment fragment) {
    return new NetworkRetryClickListener(fragment);
  }

  @Override
  @Instrumented
  public void onClick(View v) {
    VdsAgent.onClick(this, v);
    fragment.onNetworkRetry(v);
  }
}
