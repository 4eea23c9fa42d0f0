package com.veltavan.bxjd.listener;

import com.veltavan.bxjd.model.MessageViewModel;

/**
 * Four callbacks, each given the MessageViewModel it concerns.
 */
public interface MessageListener extends com.github.markzhai.recyclerview.BaseViewAdapter.Presenter {
    void onMessageAction1(MessageViewModel vm);

    void onMessageAction2(MessageViewModel vm);

    void onMessageAction3(MessageViewModel vm);

    void onMessageAction4(MessageViewModel vm);
}
