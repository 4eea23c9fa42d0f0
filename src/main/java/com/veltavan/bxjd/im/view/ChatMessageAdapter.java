/*
 * Supplies chat-message rows to a list. Each new row is inflated from the layout id given to the
 * constructor, and its child views are looked up once into a ViewHolder stored as the row's tag.
 * Recycled rows reuse that holder, and for every position the ChatMessage itself fills the holder
 * through bindContent, so the adapter carries no per-message layout logic.
 */
package com.veltavan.bxjd.im.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.veltavan.bxjd.R;
import com.veltavan.bxjd.im.conversation.ChatMessage;
import com.veltavan.bxjd.view.widget.MyCircleImageView;

import java.util.List;

public class ChatMessageAdapter extends ArrayAdapter<ChatMessage> {

    //适配器标签
    private final String tag = "ChatAdapter";
    //列表Item的ID
    private int layoutId;
    //当前列表Item的试图
    private View currentView;
    //息内容和作者Holder
    private ViewHolder holder;

    /**
     * The id goes to ArrayAdapter and is also kept, because getView inflates the layout itself
     * instead of using ArrayAdapter's default view.
     */
    public ChatMessageAdapter(Context context, int textViewResourceId, List<ChatMessage> objects) {
        super(context, textViewResourceId, objects);
        this.layoutId = textViewResourceId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row was built by the else branch below, so its tag can be cast to a
        // ViewHolder.
        if (convertView != null) {
            //若试图存在则直接调用
            currentView = convertView;
            holder = (ViewHolder) currentView.getTag();
        } else {
            //若试图不存在则创建
            currentView = LayoutInflater.from(getContext()).inflate(layoutId, null);
            holder = new ViewHolder();
            //加载ID
            holder.leftMessage = (RelativeLayout) currentView.findViewById(R.id.leftMessage);
            holder.rightMessage = (RelativeLayout) currentView.findViewById(R.id.rightMessage);
            holder.leftPanel = (RelativeLayout) currentView.findViewById(R.id.leftPanel);
            holder.rightPanel = (RelativeLayout) currentView.findViewById(R.id.rightPanel);
            holder.sendingProgress = (ProgressBar) currentView.findViewById(R.id.sending);
            holder.sendError = (ImageView) currentView.findViewById(R.id.sendError);
            holder.sender = (TextView) currentView.findViewById(R.id.sender);
            holder.rightDesc = (TextView) currentView.findViewById(R.id.rightDesc);
            holder.systemMessage = (TextView) currentView.findViewById(R.id.systemMessage);
            holder.leftAvatar = (MyCircleImageView) currentView.findViewById(R.id.leftAvatar);
            holder.rightAvatar = (MyCircleImageView) currentView.findViewById(R.id.rightAvatar);
            //储存Holder
            currentView.setTag(holder);
        }
        // A position past the end of the list returns the row unbound, still showing whatever its
        // recycled views last held.
        if (position < getCount()) {
            ChatMessage message = getItem(position);
            message.bindContent(holder, getContext());
        }
        return currentView;
    }

    /**
     * Caches the row's child views so recycled rows skip findViewById; the fields are public
     * because ChatMessage.bindContent, in another package, writes into them.
     */
    public class ViewHolder {
        public RelativeLayout leftMessage;
        public RelativeLayout rightMessage;
        public RelativeLayout leftPanel;
        public RelativeLayout rightPanel;
        public ProgressBar sendingProgress;
        public ImageView sendError;
        public TextView sender;
        public TextView systemMessage;
        public TextView rightDesc;
        public MyCircleImageView leftAvatar;
        public MyCircleImageView rightAvatar;
    }
}
