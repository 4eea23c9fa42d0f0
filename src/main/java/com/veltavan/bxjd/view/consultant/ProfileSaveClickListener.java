/*
 * Listener that forwards a view click to ConsultantProfileActivity.onBackClick, keeping a final
 * reference to that activity.
 */
package com.veltavan.bxjd.view.consultant;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class ProfileSaveClickListener implements View.OnClickListener {
  private final ConsultantProfileActivity activity;

  private ProfileSaveClickListener(ConsultantProfileActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(ConsultantProfileActivity activity) {
    return new ProfileSaveClickListener(activity);
  }

  @Override
  @Instrumented
  public void onClick(View view) {
    // VdsAgent is told of the click first, then the activity's onBackClick gets the same view.
    VdsAgent.onClick(this, view);
    activity.onBackClick(view);
  }
}
