package com.veltavan.bxjd.im.presenter;

import com.tencent.TIMManager;
import com.veltavan.bxjd.im.view.ConversationView;

/**
 * Hands the IM conversations to a conversation list as soon as the list is set up.
 */
public class ConversationPresenter {

    private ConversationView view;

    public ConversationPresenter(ConversationView view) {
        this.view = view;
        view.showConversations(TIMManager.getInstance().getConversionList());
    }

    /** The list is going away; nothing is handed to it any more. */
    public void release() {
        view = null;
    }
}
