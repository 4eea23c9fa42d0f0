package com.veltavan.bxjd.listener;

import com.veltavan.bxjd.model.TopicViewModel;

/**
 * Not a Presenter; only the second of its three callbacks takes a TopicViewModel.
 */
public interface TopicActionListener {
    void onTopicAction1();

    void onTopicAction2(TopicViewModel vm);

    void onTopicAction3();
}
