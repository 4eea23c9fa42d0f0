package com.veltavan.bxjd.im.data;

import com.veltavan.bxjd.im.cache.ImGroupCache;
import com.veltavan.bxjd.im.cache.ImMessageCache;

/**
 * Fills the IM caches after signing in to IM: the conversations, their latest messages and the
 * profiles of the people in them.
 */
public class ImDataLoader {

    public static void load() {
        ImConversationCache.init();
        ImMessageCache.init();
        ImGroupCache.init();
    }

    public static void init() {
        load();
    }
}
