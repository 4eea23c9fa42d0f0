/*
 * Stand-in for the Tencent IM SDK (com.tencent TIM*, not served by Maven Central and needing a
 * native library and Tencent's servers): a conversation with one peer. Messages are kept in memory
 * for the life of the process, so a chat shows what was sent in it.
 */
package com.tencent;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class TIMConversation {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final TIMConversationType type;
    private final String peer;
    /** Oldest first. */
    final List<TIMMessage> messages = new ArrayList<>();
    private int readCount;

    TIMConversation(TIMConversationType type, String peer) {
        this.type = type;
        this.peer = peer;
    }

    public TIMConversationType getType() {
        return type;
    }

    public String getPeer() {
        return peer;
    }

    /** The stand-in keeps no drafts. */
    public boolean hasDraft() {
        return false;
    }

    public TIMMessageDraft getDraft() {
        return null;
    }

    /** Messages from others that arrived after the last setReadMessage(). */
    public long getUnreadMessageNum() {
        long unread = 0;
        for (int i = Math.min(readCount, messages.size()); i < messages.size(); i++) {
            if (!messages.get(i).isSelf()) {
                unread++;
            }
        }
        return unread;
    }

    public void setReadMessage() {
        readCount = messages.size();
    }

    /** Up to count messages older than lastMsg (or the newest, when it is null), newest first. */
    public void getMessage(int count, TIMMessage lastMsg, TIMValueCallBack<List<TIMMessage>> callback) {
        int end = lastMsg == null ? messages.size() : messages.indexOf(lastMsg);
        if (end < 0) {
            end = messages.size();
        }
        List<TIMMessage> page = new ArrayList<>();
        for (int i = end - 1; i >= 0 && page.size() < count; i--) {
            page.add(messages.get(i));
        }
        handler.post(() -> callback.onSuccess(page));
    }

    /** Stores the message as sent by the signed-in user; the callback gets it once sent. */
    public void sendMessage(TIMMessage msg, TIMValueCallBack<TIMMessage> callback) {
        msg.conversation = this;
        msg.sender = TIMManager.getInstance().getLoginUser();
        msg.timestamp = System.currentTimeMillis() / 1000;
        msg.status = TIMMessageStatus.Sending;
        messages.add(msg);
        handler.post(() -> {
            msg.status = TIMMessageStatus.SendSucc;
            callback.onSuccess(msg);
        });
    }
}
