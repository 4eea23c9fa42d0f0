/*
 * Stand-in for the Tencent IM SDK (com.tencent TIM*, not served by Maven Central and needing a
 * native library and Tencent's servers): an unsent draft of a conversation. The stand-in keeps no drafts, so conversations report none.
 */
package com.tencent;

public class TIMMessageDraft {

    private final long timestamp;

    TIMMessageDraft(long timestamp) {
        this.timestamp = timestamp;
    }

    public long getTimestamp() {
        return timestamp;
    }
}
