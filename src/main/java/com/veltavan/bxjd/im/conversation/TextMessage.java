/*
 * Shows an IM text message as a 15sp text view in the chat bubble. A message can wrap a received
 * message, be copied from a draft, or be built from typed text. getSummary joins the text of every
 * text element in order, and that string is what bindContent displays.
 */
package com.veltavan.bxjd.im.conversation;

import android.content.Context;
import android.graphics.Color;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.TIMElem;
import com.tencent.TIMMessage;
import com.veltavan.bxjd.im.view.ChatMessageAdapter;
import com.tencent.TIMMessageDraft;
import com.tencent.TIMTextElem;

/**
 * 文本消息.
 */
public class TextMessage extends ChatMessage {

    public TextMessage(TIMMessage message) {
        this.message = message;
    }

    /** A draft shown as the text it holds. */
    public TextMessage(TIMMessageDraft draft) {
        // The draft's elements are added to a new message in their original order, so getSummary
        // reads them the same way.
        message = new TIMMessage();
        for (TIMElem elem : draft.getElems()) {
            message.addElement(elem);
        }
    }

    /** A new message with the text the user typed. */
    public TextMessage(String text) {
        message = new TIMMessage();
        TIMTextElem elem = new TIMTextElem();
        elem.setText(text);
        message.addElement(elem);
    }

    @Override
    public String getSummary() {
        StringBuilder text = new StringBuilder();
        // Non-text elements are skipped: elements [text "Hi", image, text "!"] give "Hi!", and a
        // message with no text elements gives "".
        for (int i = 0; i < message.getElementCount(); i++) {
            TIMElem elem = message.getElement(i);
            if (elem instanceof TIMTextElem) {
                text.append(((TIMTextElem) elem).getText());
            }
        }
        return text.toString();
    }

    @Override
    public void bindContent(ChatMessageAdapter.ViewHolder holder, Context context) {
        clearViews(holder);
        TextView textView = new TextView(context);
        // The size is in sp, the default unit of setTextSize.
        textView.setTextSize(15);
        // White on the user's own messages and #333333 on the other side's.
        textView.setTextColor(isSelf() ? Color.WHITE : Color.parseColor("#333333"));
        textView.setText(getSummary());
        RelativeLayout container = bindView(holder);
        container.addView(textView);
        updateStatus(holder);
    }

    @Override
    public void handleClick() {
    }
}
