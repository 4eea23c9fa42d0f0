package com.veltavan.bxjd.im.util;

import com.veltavan.bxjd.im.cache.ImGroupCache;
import com.veltavan.bxjd.im.cache.ImMessageCache;
import com.veltavan.bxjd.im.data.ImConversationCache;

/**
 * Drops what the IM caches hold of the previous IM session, before a new sign-in fills them.
 */
public class ImSessionCleaner {

    public static void clean() {
        ImConversationCache.clear();
        ImMessageCache.clear();
        ImGroupCache.clear();
    }
}
