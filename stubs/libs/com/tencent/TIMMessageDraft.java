/*
 * Stand-in for the Tencent IM SDK (com.tencent TIM*, not served by Maven Central and needing a
 * native library and Tencent's servers): an unsent draft of a conversation. The stand-in keeps no
 * drafts, so conversations report none.
 */
package com.tencent;

import java.util.List;

public class TIMMessageDraft {

    private final long timestamp;
    private final List<TIMElem> elems;

    TIMMessageDraft(long timestamp, List<TIMElem> elems) {
        this.timestamp = timestamp;
        this.elems = elems;
    }

    public List<TIMElem> getElems() {
        return elems;
    }

    public long getTimestamp() {
        return timestamp;
    }
}
