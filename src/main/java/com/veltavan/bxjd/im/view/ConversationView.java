package com.veltavan.bxjd.im.view;

import com.tencent.TIMConversation;
import com.tencent.TIMMessage;

import java.util.List;

/**
 * A screen listing IM conversations, fed by ConversationPresenter.
 */
public interface ConversationView {

    void showConversations(List<TIMConversation> conversations);

    void onNewMessage(TIMMessage message);

    void refreshConversations();
}
