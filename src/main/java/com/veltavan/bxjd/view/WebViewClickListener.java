/*
 * Click handler that first reports the click to the VdsAgent analytics hook and then passes the
 * view to the web view screen's back action. Instances come from create.
 */
package com.veltavan.bxjd.view;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class WebViewClickListener implements View.OnClickListener {
  private final WebViewActivity activity;

  private WebViewClickListener(WebViewActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(WebViewActivity activity) {
    return new WebViewClickListener(activity);
  }

  @Override
  @Instrumented
  public void onClick(View v) {
    VdsAgent.onClick(this, v);
    activity.onBackClick(v);
  }
}
