/*
 * Binds each Conversation to a chat-list row: a Glide-loaded avatar, name, summary, time, a
 * certification badge and an unread badge. Each call sets both the visible and hidden states from
 * the item, so a recycled row never keeps the previous conversation's badges.
 */
package com.veltavan.bxjd.adapter.conversation;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.dalranix.lib_widget.imageview.RoundImageView;
import com.dalranix.lib_widget.supportadapter.CommonAdapter;
import com.dalranix.lib_widget.supportadapter.ViewHolder;
import com.veltavan.bxjd.R;
import com.veltavan.bxjd.im.conversation.Conversation;

import java.util.List;

/**
 * <p>
 * Description: 会话列表
 */

public class ConversationListAdapter extends CommonAdapter<Conversation> {

    public ConversationListAdapter(Context context, List<Conversation> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, Conversation itemBean) {
        Glide.with(mContext).load(itemBean.getAvatarUrl()).into((RoundImageView) holder.getView(R.id.iv_avatar));
        holder.setText(R.id.name, itemBean.getDisplayName());
        holder.setText(R.id.last_message, itemBean.getSummary());
        // The certification icon is shown only for special users and is hidden otherwise, which
        // clears it on a row reused from a special user.
        if (itemBean.isSpecialUser()) {
            holder.setVisible(R.id.iv_certification_icon, true);
        } else {
            holder.setVisible(R.id.iv_certification_icon, false);
        }
        holder.setText(R.id.message_time, itemBean.getTimeText());

        // A zero count hides the badge; any other count shows the text from getUnreadText rather
        // than the raw number.
        if (itemBean.getUnreadCount() == 0) {
            holder.setVisible(R.id.unread_num, false);
        } else {
            holder.setVisible(R.id.unread_num, true);
            holder.setText(R.id.unread_num, itemBean.getUnreadText());
        }
        // The background is chosen apart from visibility: exactly 10 unread gives point1, and
        // every other count, including 0, gives point2.
        if (itemBean.getUnreadCount() == 10) {
            holder.setBackgroundRes(R.id.unread_num, R.drawable.point1);
        } else {
            holder.setBackgroundRes(R.id.unread_num, R.drawable.point2);
        }
    }
}
