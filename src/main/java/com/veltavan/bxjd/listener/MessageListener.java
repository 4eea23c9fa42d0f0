package com.veltavan.bxjd.listener;

import com.veltavan.bxjd.model.MessageViewModel;

/**
 * Presenter callbacks for a message item's avatar, title, content and consultant, each given its
 * MessageViewModel.
 */
public interface MessageListener extends com.github.markzhai.recyclerview.BaseViewAdapter.Presenter {
    void onAvatarClick(MessageViewModel vm);

    void onTitleClick(MessageViewModel vm);

    void onContentClick(MessageViewModel vm);

    void onConsultantClick(MessageViewModel vm);
}
