/*
 * Turns an SDK message into the matching ChatMessage subclass using only its first element's type.
 * Text and Face both become a TextMessage, and any other type gives null, so callers must check
 * for null.
 */
package com.veltavan.bxjd.im.conversation;

import com.tencent.TIMMessage;

/**
 * 解析接收消息的工厂
 */
public class MessageFactory {
    private MessageFactory(){
    }

    /**
     * 根据腾讯消息对象创建对应的消息
     * @param msg  腾讯消息对象
     * @return 对应类型的消息
     */
    public static ChatMessage createMessage(TIMMessage msg){
        ChatMessage message = null;
        // getElement(0) assumes the message has at least one element.
        switch (msg.getElement(0).getType()){
            case Text:
            case Face:
                message = new TextMessage(msg);
                break;
            case Image:
                message = new ImageMessage(msg);
                break;
            case Sound:
                message = new SoundMessage(msg);
                break;
        }
        return message;
    }

}
