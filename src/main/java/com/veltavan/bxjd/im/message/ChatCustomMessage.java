package com.veltavan.bxjd.im.message;

import com.tencent.TIMMessage;
import com.tencent.TIMTextElem;

/**
 * The message sent for the user when a consultation chat opens from a page (e.g. the product or
 * plan being asked about). It is plain text, so the chat shows it like a typed message.
 */
public class ChatCustomMessage {

    private final TIMMessage message = new TIMMessage();

    public ChatCustomMessage(String text) {
        TIMTextElem elem = new TIMTextElem();
        elem.setText(text);
        message.addElement(elem);
    }

    public TIMMessage getMessage() {
        return message;
    }
}
