/*
 * Forwards a click on the header's release text button to TopicListActivity.onReleaseClick, which
 * submits the question. It first reports the click through VdsAgent.onClick and is built only
 * through create.
 */
package com.veltavan.bxjd.view.insurance.topic;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class TopicReleaseClickListener implements View.OnClickListener {
  private final TopicListActivity activity;

  private TopicReleaseClickListener(TopicListActivity activity) {
    this.activity = activity;
  }

  public static android.view.View.OnClickListener create(TopicListActivity activity) {
    return new TopicReleaseClickListener(activity);
  }

  @Override @Instrumented public void onClick(View view) {
    VdsAgent.onClick(this, view);
    activity.onReleaseClick(view);
  }
}
