/*
 * Serves as the topic list adapter's presenter, so each item action toggles that topic's selection
 * through TopicListActivity.toggleTopicSelect. Instances come only from the static create factory.
 */
package com.veltavan.bxjd.view.insurance.topic;

import com.veltavan.bxjd.listener.TopicItemListener;
import com.veltavan.bxjd.model.TopicViewModel;

final class TopicItemSelectListener implements TopicItemListener {
  private final TopicListActivity activity;

  private TopicItemSelectListener(TopicListActivity activity) {
    this.activity = activity;
  }

  public static TopicItemListener create(TopicListActivity activity) {
    return new TopicItemSelectListener(activity);
  }

  @Override public void onTopicItemAction(TopicViewModel topicViewModel) {
    activity.toggleTopicSelect(topicViewModel);
  }
}
