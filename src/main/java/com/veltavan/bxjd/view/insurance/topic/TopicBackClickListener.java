/*
 * Forwards a click on the topic screen's header back button to TopicListActivity.onBackClick,
 * which returns any picked topic ids and finishes. It first reports the click through
 * VdsAgent.onClick.
 */
package com.veltavan.bxjd.view.insurance.topic;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class TopicBackClickListener implements View.OnClickListener {
  private final TopicListActivity activity;

  private TopicBackClickListener(TopicListActivity activity) {
    this.activity = activity;
  }

  public static android.view.View.OnClickListener create(TopicListActivity activity) {
    return new TopicBackClickListener(activity);
  }

  @Override @Instrumented public void onClick(View view) {
    VdsAgent.onClick(this, view);
    activity.onBackClick(view);
  }
}
