package com.veltavan.bxjd.im.data;

import com.tencent.TIMConversation;
import com.tencent.TIMManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The signed-in user's IM conversations, read from the IM SDK and kept for the message screens.
 */
public class ImConversationCache {

    private static final List<TIMConversation> conversations = new ArrayList<>();

    public static synchronized void init() {
        conversations.clear();
        conversations.addAll(TIMManager.getInstance().getConversionList());
    }

    public static void refresh() {
        init();
    }

    public static synchronized void clear() {
        conversations.clear();
    }

    public static synchronized List<TIMConversation> getConversations() {
        return new ArrayList<>(conversations);
    }

    /** Unread messages over all conversations. */
    public static synchronized long getUnreadCount() {
        long count = 0;
        for (TIMConversation conversation : conversations) {
            count += conversation.getUnreadMessageNum();
        }
        return count;
    }
}
