/*
 * Listener that forwards a view click to ConsultantProfileActivity.onConsumerClick, keeping a
 * final reference to that activity.
 */
package com.veltavan.bxjd.view.consultant;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class ProfileSubmitClickListener implements View.OnClickListener {
  private final ConsultantProfileActivity activity;

  private ProfileSubmitClickListener(ConsultantProfileActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(ConsultantProfileActivity activity) {
    return new ProfileSubmitClickListener(activity);
  }

  @Override
  @Instrumented
  public void onClick(View view) {
    // VdsAgent is told of the click first, then the activity's onConsumerClick gets the same view.
    VdsAgent.onClick(this, view);
    activity.onConsumerClick(view);
  }
}
