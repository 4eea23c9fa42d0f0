/*
 * Shows an IM voice message as a text label, the summary "[语音]", in the chat bubble. Its text is
 * white for the user's own messages and dark grey for others, and a tap does nothing.
 */
package com.veltavan.bxjd.im.conversation;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.tencent.TIMMessage;
import com.veltavan.bxjd.im.view.ChatMessageAdapter;

/**
 * 语音消息: shown as a voice label; the IM stand-in carries no sound data to play.
 */
public class SoundMessage extends ChatMessage {

    public SoundMessage(TIMMessage message) {
        this.message = message;
    }

    @Override
    public String getSummary() {
        return "[语音]";
    }

    @Override
    public void bindContent(ChatMessageAdapter.ViewHolder holder, Context context) {
        clearViews(holder);
        TextView textView = new TextView(context);
        // White on the user's own messages and #333333 on the other side's.
        textView.setTextColor(isSelf() ? Color.WHITE : Color.parseColor("#333333"));
        textView.setText(getSummary());
        // The label goes into the container that bindView returns, after clearViews has run.
        bindView(holder).addView(textView);
        updateStatus(holder);
    }

    @Override
    public void handleClick() {
    }
}
