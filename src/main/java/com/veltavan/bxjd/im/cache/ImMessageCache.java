/*
 * Keeps a page of recent messages for each IM conversation, keyed by the peer's identifier, in one
 * static map. init empties the map and sends one request per conversation; each answer is stored
 * as it arrives, so the map fills gradually. A conversation whose request fails has no entry, and
 * get returns null for it.
 */
package com.veltavan.bxjd.im.cache;

import com.tencent.TIMConversation;
import com.tencent.TIMManager;
import com.tencent.TIMMessage;
import com.tencent.TIMValueCallBack;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The latest messages of each IM conversation, by the peer's identifier.
 */
public class ImMessageCache {

    /**
     * At most 20 messages are requested per conversation.
     */
    private static final int PAGE = 20;

    /**
     * Guarded by synchronizing on itself, because the answers may come in on other threads.
     */
    private static final Map<String, List<TIMMessage>> messages = new HashMap<>();

    public static void init() {
        clear();
        for (TIMConversation conversation : TIMManager.getInstance().getConversionList()) {
            String peer = conversation.getPeer();
            // Passing no anchor message asks for the page from the newest message back.
            conversation.getMessage(PAGE, null, new TIMValueCallBack<List<TIMMessage>>() {
                @Override
                public void onError(int code, String desc) {
                }

                @Override
                public void onSuccess(List<TIMMessage> list) {
                    synchronized (messages) {
                        // The list is stored as the SDK returned it, replacing any earlier entry
                        // for that peer.
                        messages.put(peer, list);
                    }
                }
            });
        }
    }

    public static void clear() {
        synchronized (messages) {
            messages.clear();
        }
    }

    public static List<TIMMessage> get(String peer) {
        synchronized (messages) {
            return messages.get(peer);
        }
    }
}
