/*
 * Callbacks a chat screen implements to receive new messages, loaded conversation lists and
 * refresh requests.
 */
package com.veltavan.bxjd.im.view;

import com.tencent.TIMConversation;
import com.tencent.TIMMessage;

import java.util.List;

public interface ChatView {
    void onNewMessage(TIMMessage message);

    //会话加载成功回调
    void onConversationsLoaded(List<TIMConversation> data);

    void refresh();
}
