package com.veltavan.bxjd.listener;

import com.veltavan.bxjd.model.TopicViewModel;

/**
 * Presenter with a single callback that receives a TopicViewModel.
 */
public interface TopicItemListener extends com.github.markzhai.recyclerview.BaseViewAdapter.Presenter {
    void onTopicItemAction(TopicViewModel vm);
}
