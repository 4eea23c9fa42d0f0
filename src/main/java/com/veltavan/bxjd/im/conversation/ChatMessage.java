/*
 * Abstract base for one chat-list row, wrapping an SDK TIMMessage that must be set before any
 * method that reads it runs. The adapter calls updateShowTime with the previous message first,
 * then bindView. bindView fills the time header and extra text, shows the right or left panel by
 * sender, and sets the bubble background. It returns the content container that subclasses fill in
 * bindContent. updateStatus then toggles the sending spinner and error icon from the SDK send
 * status.
 */
package com.veltavan.bxjd.im.conversation;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.veltavan.bxjd.BxjdApplication;
import com.veltavan.bxjd.R;
import com.veltavan.bxjd.image.ImageLoader;
import com.veltavan.bxjd.im.util.TimeFormatter;
import com.veltavan.bxjd.im.view.ChatMessageAdapter;
import com.tencent.TIMConversationType;
import com.tencent.TIMMessage;
import com.tencent.TIMMessageStatus;
import com.utils.SpUtils;

/**
 * ChatMessage类对应于一条消息
 */
public abstract class ChatMessage {

    protected final String typeName = "Message";

    /**
     * Starts true and only hide() clears it; isSelf reads it, so a hidden message is treated as
     * the other party's.
     */
    private boolean visible = true;//可见性
    TIMMessage message;//腾讯消息对象

    /**
     * Computed by updateShowTime and read by bindView, so updateShowTime must run first for the
     * header to be right.
     */
    private boolean showTime;
    private String senderName;
    private String avatarUrl;



    public ChatMessage(){

    }

    /**
     *  获取用户名
     * @return 用户名
     */
    public String getSenderName() {return senderName;}

    public void setSenderName(String senderName){
        this.senderName = senderName;
    }

    /**
     * 获取SDK消息对象
     */
    public TIMMessage getMessage(){
        return message;
    }


    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    /**
     * 获取消息摘要
     */
    public abstract String getSummary();

    /**
     * 绑定View布局
     * @param holder 消息ViewHolder
     * @return 消息内容的容器
     */
    public RelativeLayout bindView(ChatMessageAdapter.ViewHolder holder){
        //显示时间
        holder.systemMessage.setVisibility(showTime ? View.VISIBLE : View.GONE);
        // The time text is set even when the header is hidden, so it is ready when the view
        // becomes visible.
        holder.systemMessage.setText(TimeFormatter.formatMessageTime(message.timestamp()));
        //额外的文字
        bindExtraText(holder);

        if(isSelf()){
            // Own messages take the avatar from local preferences under the "avatar" key, not from
            // avatarUrl.
            ImageLoader.load(BxjdApplication.getInstance(), SpUtils.get("avatar", "", "account"), holder.rightAvatar);

            holder.leftPanel.setVisibility(View.GONE);
            holder.rightPanel.setVisibility(View.VISIBLE);

            // Only the first element decides the background. Bubble types get a drawable, images
            // get none, and any other type leaves the background as it was.
            switch (message.getElement(0).getType()){
                case Text:
                case Face:
                case Sound:
                    // 设置气泡背景
                    holder.rightMessage.setBackgroundResource(R.drawable.bg_right_message);
                    break;
                case Image:
                    holder.rightMessage.setBackground(null);
                    break;
            }

            // Subclasses add their content to this container.
            return holder.rightMessage;
        }else {
            //加载头像
            ImageLoader.load(BxjdApplication.getInstance(), avatarUrl, holder.leftAvatar);

            holder.leftPanel.setVisibility(View.VISIBLE);
            holder.rightPanel.setVisibility(View.GONE);

            //群聊则显示用户名
            if(message.getConversation().getType() == TIMConversationType.Group){
                holder.sender.setVisibility(View.VISIBLE);

                // Name falls back from the group name card to the profile nickname to the raw
                // sender id, each step taken only when the previous one gave an empty string.
                String name = "";
                if(message.getSenderGroupMemberProfile() != null) {
                    name = message.getSenderGroupMemberProfile().getNameCard();
                }
                if(name.equals("") && message.getSenderProfile() != null){
                    name = message.getSenderProfile().getNickName();
                }
                if(name.equals("")){
                    name = message.getSender();
                }
                holder.sender.setText(name);
            }else{
                holder.sender.setVisibility(View.GONE);
            }

            switch (message.getElement(0).getType()){
                case Text:
                case Face:
                case Sound:
                    // 设置气泡背景
                    holder.leftMessage.setBackgroundResource(R.drawable.bg_left_message);
                    break;
                case Image:
                    holder.leftMessage.setBackground(null);
                    break;
            }
            return holder.leftMessage;
        }
    }


    /**
     * 绑定消息内容
     * @param holder 消息ViewHolder
     * @param context Activity上下文
     */
    public abstract void bindContent(ChatMessageAdapter.ViewHolder holder, Context context);
    /**
     * 更新消息状态
     * @param holder 消息ViewHolder
     */
    public void updateStatus(ChatMessageAdapter.ViewHolder holder){
        // Sending shows only the spinner, SendFail only the error icon and also hides the left
        // panel, SendSucc hides both. Any other status changes nothing.
        switch (message.status()){
            case Sending:
                holder.sendError.setVisibility(View.GONE);
                holder.sendingProgress.setVisibility(View.VISIBLE);
                break;
            case SendFail:
                holder.sendError.setVisibility(View.VISIBLE);
                holder.sendingProgress.setVisibility(View.GONE);
                holder.leftPanel.setVisibility(View.GONE);
                break;
            case SendSucc:
                holder.sendError.setVisibility(View.GONE);
                holder.sendingProgress.setVisibility(View.GONE);
                break;
        }
    }
    /**
     * 处理点击事件
     */
    public abstract void handleClick();
    /**
     * 判断消息是否可见
     * @return true可见，false不可见
     */
    public boolean isVisible() {
        return visible;
    }

    /**
     * 隐藏消息视图
     */
    public void hide(){
        visible = false;
    };
    /**
     * 判断是否为自己发送的消息
     * @return true表示为用户自己的消息，false表示是对方的消息
     */
    public boolean isSelf(){
        // Returns false for hidden messages even if the user sent them, so bindView puts them on
        // the left.
        return isVisible() && message.isSelf();
    }

    /**
     *  删除消息
     */
    public void remove(){
        // Deletes through the SDK and does nothing when no SDK message is attached.
        if(message != null) message.remove();
    }

    /**
     * 是否需要显示时间
     * @return true为需要显示，false为不显示
     */
    public boolean isShowTime(){return showTime;}

    /**
     * 消息是否发送失败
     * @return true为失败，false为成功
     */
    public boolean isSendFailed(){
        return message.status() == TIMMessageStatus.SendFail;
    }

    /**
     * 释放消息数据
     * @param holder 消息ViewHolder
     */
    protected void clearViews(ChatMessageAdapter.ViewHolder holder){
        // Each call runs the whole bindView again, which redoes the layout before the container is
        // emptied and its click listener dropped.
        bindView(holder).removeAllViews();
        bindView(holder).setOnClickListener(null);
    }

    public String getSender(){
        // Gives an empty string rather than null so callers can compare without a null check.
        return message.getSender() == null ? "" : message.getSender();
    }


    // extra text 额外文字
    private String extraText;

    public String getExtraText() {
        return extraText;
    }

    public void setExtraText(String extraText) {
        this.extraText = extraText;
    }

    // 绑定额外文字
    private void bindExtraText(ChatMessageAdapter.ViewHolder holder) {
        // Null and empty text both hide the description. The right-side description view is used
        // whatever side the message is on.
        if (extraText != null && !extraText.equals("")) {
            holder.rightDesc.setVisibility(View.VISIBLE);
            holder.rightDesc.setText(extraText);
        } else {
            holder.rightDesc.setVisibility(View.GONE);
        }
    }

    /**
     * 更新是否显示时间
     * @param prevMessage 上一条消息对象
     */
    public void updateShowTime(TIMMessage prevMessage){
        // The first message in a list always shows its time.
        if(prevMessage == null){
            showTime = true;
        }else {
            // SDK timestamps are compared as seconds, so 300 means five minutes. For example, 1301
            // minus 1000 gives 301, so the time shows, while a gap of exactly 300 hides it.
            long timeDiff = message.timestamp() - prevMessage.timestamp();
            //时间差大于五分钟则显示时间
            showTime = timeDiff > 300;
        }
    }

}
